/*
 * Holds the root layout and its two child views, the drawing view and the play label, so callers
 * reach them without lookups.
 */
package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.miui.accessibility.ixsalix.ui.GestureDrawView

/** View binding of ai_accessibility_play_layout. */
class PlayActivityBinding(
    private val rootView: ConstraintLayout,
    val aiWindowContent: GestureDrawView,
    val aiWindowPlay: TextView
) : ViewBinding {
    /**
     * Returns the ConstraintLayout type itself rather than a plain View.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
