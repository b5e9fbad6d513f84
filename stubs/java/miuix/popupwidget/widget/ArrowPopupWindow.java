// Stand-in for the vendor UI library's miuix.popupwidget.widget.ArrowPopupWindow (not served): a
// popup with an arrow that points at the view it is shown for; the arrow mode says on which side.
package miuix.popupwidget.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import miuix.popupwidget.internal.widget.ArrowPopupView;

public class ArrowPopupWindow extends PopupWindow {

    private final Context context;

    private final ArrowPopupView mArrowPopupView;

    private int arrowMode;

    public ArrowPopupWindow(Context context) {
        super(context);
        this.context = context;
        mArrowPopupView = new ArrowPopupView(context);
        super.setContentView(mArrowPopupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public Context getContext() {
        return context;
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mArrowPopupView.removeAllViews();
        mArrowPopupView.addView(view, new FrameLayout.LayoutParams(params.width, params.height));
    }

    public void setArrowMode(int mode) {
        arrowMode = mode;
    }

    /** Shows the popup at the anchor, moved by the given offsets. */
    public void show(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset, Gravity.START);
    }
}
