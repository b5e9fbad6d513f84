package floatwindow

import android.view.View
import com.miui.accessibility.ixsalix.AiFloatWindowService

/** The close button shown while recording: drops what was recorded and closes both windows. */
class SecondCloseClickListener(private val service: AiFloatWindowService) : View.OnClickListener {
    override fun onClick(v: View?) {
        service.resetPlayState()
        service.exitWindow()
    }
}
