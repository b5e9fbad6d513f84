// Stand-in for the vendor UI library's miuix.appcompat.internal.app.widget.ActionBarView (not
// served): the row of the action bar holding a view at its start and one at its end.
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import miuix.appcompat.internal.view.menu.action.ActionMenuPresenter;

public class ActionBarView extends LinearLayout {

    /** The bar's menu; AndroidX's toolbar shows this stand-in's menu, so there is none. */
    public ActionMenuPresenter mActionMenuPresenter;

    /** Whose lifecycle the menu follows, once the bar is attached to one. */
    public LifecycleOwner mLifecycleOwner;

    private View startView;

    private View endView;

    public ActionBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View space = new View(context);
        addView(space, new LayoutParams(0, 0, 1f));
    }

    public void setStartView(View view) {
        if (startView != null) {
            removeView(startView);
        }
        startView = view;
        if (view != null) {
            addView(view, 0);
        }
    }

    public void setEndView(View view) {
        if (endView != null) {
            removeView(endView);
        }
        endView = view;
        if (view != null) {
            addView(view);
        }
    }
}
