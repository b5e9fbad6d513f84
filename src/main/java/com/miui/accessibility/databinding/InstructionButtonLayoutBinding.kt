/*
 * Wraps the inflated floating shortcut button layout, so callers reach its root frame and its one
 * image button without looking either up again; bind builds it from a view that is already
 * inflated.
 */
package com.miui.accessibility.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miui.accessibility.R

/** View binding of instruction_button_layout: the floating shortcut button. */
class InstructionButtonLayoutBinding(private val rootView: FrameLayout, val clickButton: ImageView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): InstructionButtonLayoutBinding {
            // Searches the view's descendants for click_button; a layout without it fails at once
            // with the resource name, rather than later with a bare null.
            val clickButton = ViewBindings.findChildViewById<ImageView>(view, R.id.click_button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.click_button)
                )
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return InstructionButtonLayoutBinding(view as FrameLayout, clickButton)
        }
    }
}
