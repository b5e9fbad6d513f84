package floatwindow

import android.view.View
import com.miui.accessibility.ixsalix.AiFloatWindowService

/** Takes back the last recorded gesture (its one or two points) and redraws the one before. */
class WithdrawClickListener(private val service: AiFloatWindowService, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (service.gesturePointCount == 0) return
        val position = service.gesturePointCount - 1
        service.gesturePoints.removeAll { it.position == position }
        service.gesturePointCount--
        if (service.gesturePoints.isEmpty()) {
            service.mAiWindowInput.invalidate()
        } else {
            service.updateGestureDraw()
        }
    }
}
