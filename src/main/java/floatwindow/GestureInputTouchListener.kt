package floatwindow

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.miui.accessibility.ixsalix.AiFloatWindowService

/**
 * Records the touches on the input layer as gesture points: a tap is one point of type 0, a swipe
 * a line from a type 1 point (where it started) to a type 2 point (where it ended). Each gesture
 * takes one number; after the tenth no more are taken.
 */
class GestureInputTouchListener(private val service: AiFloatWindowService) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (service.gesturePointCount >= MAX_GESTURES) return true
                service.inputActive = true
                service.inputX = event.x.toInt()
                service.inputY = event.y.toInt()
                service.inputRawX = event.rawX
                service.inputRawY = event.rawY
                service.downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                if (!service.inputActive) return true
                service.inputActive = false
                val upTime = System.currentTimeMillis()
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                val x = event.x.toInt()
                val y = event.y.toInt()
                service.gesturePointCount++
                if (Math.abs(x - service.inputX) <= slop && Math.abs(y - service.inputY) <= slop) {
                    service.addGesturePoint(service.inputX, service.inputY, service.inputRawX, service.inputRawY, service.downTime, 0)
                } else {
                    service.addGesturePoint(service.inputX, service.inputY, service.inputRawX, service.inputRawY, service.downTime, 1)
                    service.addGesturePoint(x, y, event.rawX, event.rawY, upTime, 2)
                }
            }
            MotionEvent.ACTION_CANCEL -> service.inputActive = false
        }
        return true
    }

    companion object {
        const val MAX_GESTURES = 10
    }
}
