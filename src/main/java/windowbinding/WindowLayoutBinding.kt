package windowbinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.miui.accessibility.ixsalix.ui.GestureDrawView

/** View binding of ai_accessibility_window_layout: the full-screen input layer. */
class WindowLayoutBinding(private val rootView: FrameLayout, val aiWindowInput: GestureDrawView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
