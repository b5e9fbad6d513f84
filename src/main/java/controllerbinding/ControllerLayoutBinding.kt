/*
 * Holds the views of the draggable controller layout: three close buttons, the save, switch and
 * withdraw buttons, the play progress ring, and five ConstraintLayout groups, each of which shows
 * or hides its member views together.
 */
package controllerbinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.miui.accessibility.ixsalix.ui.CircleProgressView

/** View binding of ai_accessibility_controller_layout: the draggable controller. */
class ControllerLayoutBinding(
    private val rootView: ConstraintLayout,
    val closeButton: ImageView,
    val closeButton2: ImageView,
    val closeButton3: ImageView,
    val controllerLayout: ConstraintLayout,
    val failGroup: Group,
    val initialGroup: Group,
    val startGroup: Group,
    val stopGroup: Group,
    val successGroup: Group,
    val playProgress: CircleProgressView,
    val saveButton: ImageView,
    val switchButton: ImageView,
    val withdrawButton: ImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
