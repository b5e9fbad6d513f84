/*
 * Turns touches on the floating shortcut into either a window move or a play of the selected
 * instruction. The start position and the drag flag are kept on the service and shared across the
 * events of one gesture: DOWN records them, MOVE decides on the drag and applies it, and UP plays
 * only when no drag began.
 */
package common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.miui.accessibility.ixsalix.InstructionShortcutService
import com.miui.accessibility.ixsalix.settings.CustomInstructionPlayActivity
import state.CustomInstructionState

/**
 * The floating shortcut button: a drag moves its window, a tap plays the selected custom
 * instruction.
 */
class ShortcutTouchListener(private val service: InstructionShortcutService) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val root = v.rootView
        val params = root.layoutParams as WindowManager.LayoutParams
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                service.initialX = params.x
                service.initialY = params.y
                service.touchX = event.rawX
                service.touchY = event.rawY
                service.isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.rawX - service.touchX).toInt()
                val dy = (event.rawY - service.touchY).toInt()
                // Dragging starts once either axis passes TOUCH_SLOP pixels, and then it sticks.
                // From a DOWN at rawX 100, a MOVE to 105 (dx 5) does nothing; a MOVE to 112 (dx
                // 12) places the window at initialX + 12, and later moves follow even inside the
                // slop.
                if (service.isDragging || Math.abs(dx) > TOUCH_SLOP || Math.abs(dy) > TOUCH_SLOP) {
                    service.isDragging = true
                    params.x = service.initialX + dx
                    params.y = service.initialY + dy
                    (service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
                }
            }
            MotionEvent.ACTION_UP -> if (!service.isDragging) play()
        }
        return true
    }

    private fun play() {
        val name = CustomInstructionState.getSelected(service)
        // With no instruction selected, a tap does nothing.
        if (name.isEmpty()) return
        service.startActivity(
            Intent(service, CustomInstructionPlayActivity::class.java)
                .putExtra("custom_instruction_name", name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        private const val TOUCH_SLOP = 10
    }
}
