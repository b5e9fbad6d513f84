// Stand-in for the vendor UI library's miuix.appcompat.internal.app.widget.BackCallback (not
// served): a back gesture callback of its widgets, registered with the window's dispatcher.
package miuix.appcompat.internal.app.widget;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}
