// Stand-in for the vendor UI library's miuix.appcompat.internal.app.widget.ActionBarImpl (not
// served): the library's action bar over AndroidX's support action bar, its start and end views in
// an ActionBarView shown as the bar's custom view.
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.view.View;

import miuix.appcompat.app.ActionBar;

public class ActionBarImpl extends ActionBar {

    private final androidx.appcompat.app.ActionBar bar;

    private final ActionBarView actionBarView;

    /** The offsets that a d_2 callback last set, and the height they scale from. */
    public int primaryOffset;

    public int secondaryOffset;

    public int scaledOffset;

    public float baseHeight;

    /** The view the bar is drawn in. */
    public final View container;

    public ActionBarImpl(androidx.appcompat.app.ActionBar bar) {
        this.bar = bar;
        actionBarView = new ActionBarView(bar.getThemedContext());
        bar.setCustomView(actionBarView, new androidx.appcompat.app.ActionBar.LayoutParams(
                androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT,
                androidx.appcompat.app.ActionBar.LayoutParams.MATCH_PARENT));
        bar.setDisplayShowCustomEnabled(true);
        container = actionBarView;
    }

    public ActionBarView getActionBarView() {
        return actionBarView;
    }

    /** The layout that lays the bar over the content: AndroidX lays out this bar itself, so none. */
    public ActionBarOverlayLayout getOverlayLayout() {
        return null;
    }

    @Override
    public Context getThemedContext() {
        return bar.getThemedContext();
    }

    @Override
    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void setStartView(View view) {
        actionBarView.setStartView(view);
    }

    /** AndroidX's bar has a one-line title only: it is always collapsed. */
    @Override
    public void collapse() {
    }

    /** AndroidX's bar has a one-line title only: scrolling never resizes it. */
    @Override
    public void setResizable(boolean resizable) {
    }
}
