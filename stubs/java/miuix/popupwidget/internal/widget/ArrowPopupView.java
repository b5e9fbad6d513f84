// Stand-in for the vendor UI library's miuix.popupwidget.internal.widget.ArrowPopupView (not
// served): the frame of an ArrowPopupWindow that holds its content.
package miuix.popupwidget.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ArrowPopupView extends FrameLayout {

    public ArrowPopupView(Context context) {
        super(context);
    }

    /** Lays the popup's frame out again after its content or arrow changed. */
    public static void relayout(ArrowPopupView view) {
        view.requestLayout();
    }
}
