package floatwindow

import android.view.View
import com.miui.accessibility.ixsalix.AiFloatWindowService
import instructionstate.InstructionModes

/**
 * The controller's switch button: the first click starts recording on the input layer, the next
 * one stops it. After that the button does nothing.
 */
class SwitchButtonClickListener(
    private val kind: Int,
    private val service: AiFloatWindowService,
    private val button: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (service.firstRun) {
            service.firstRun = false
            service.updateControllerView(1)
            service.setWindowTouchable(true)
            InstructionModes.setRecording(true)
        } else if (InstructionModes.isRecording) {
            service.updateControllerView(2)
            service.setWindowTouchable(false)
            InstructionModes.setRecording(false)
            button.isEnabled = false
        }
    }
}
