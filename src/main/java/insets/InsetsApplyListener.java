package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the latest window insets for the helper and, unless a keyboard animation runs, posts the
 * helper's runnable to report the keyboard height.
 */
public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public final InsetsHelper helper;

    public InsetsApplyListener(InsetsHelper helper) {
        this.helper = helper;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        helper.lastInsets = insets;
        if (!helper.animating && helper.view != null) {
            helper.view.removeCallbacks(helper.pendingRunnable);
            helper.view.post(helper.pendingRunnable);
        }
        return v.onApplyWindowInsets(insets);
    }
}
