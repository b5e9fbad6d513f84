package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a required child view of an inflated binding layout. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
