package sharedlisteners

import android.view.View
import com.miui.accessibility.ixsalix.AiFloatWindowService

/** The controller's first close button: action 1 leaves the editing and closes both windows. */
class ServiceActionClickListener(private val action: Int, private val service: AiFloatWindowService) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) {
            service.resetPlayState()
            service.exitWindow()
        }
    }
}
