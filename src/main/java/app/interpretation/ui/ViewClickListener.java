package app.interpretation.ui;

import android.view.View;

import com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindow;

import java.lang.ref.Reference;

import app.si.UiHelper;

/**
 * The close buttons of the float window (kind 0) and of the full-screen page (any other kind):
 * both end interpretation.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FloatWindow window = (FloatWindow) target;
                Reference<FloatWindow.FloatWindowListener> ref = window.mEventListener;
                // Dropped once the window's listener has been collected.
                if (ref != null && ref.get() != null) {
                    ref.get().onDragStart();
                }
                return;
            default:
                FullScreenFragment fragment = (FullScreenFragment) target;
                // Turning status_a11y_si off stops the recognition service; the page's status
                // observer then finishes the activity.
                UiHelper.closeSi(fragment.getContext());
                return;
        }
    }
}
