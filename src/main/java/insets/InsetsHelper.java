package insets;

import android.view.View;
import android.view.WindowInsets;

import callbacks.ScrollActionFilter;

/**
 * Follows the soft keyboard's height from the window insets of insetsView and hands each new
 * height to callback, once no keyboard animation runs.
 */
public final class InsetsHelper {
    public View insetsView;
    public View view;
    public boolean pendingInit;
    public int offset;
    public ScrollActionFilter callback;
    public int lastHeight;
    public boolean animating;
    public int animationState;
    public Runnable pendingRunnable;
    public WindowInsets lastInsets;

    public final void cancelAnimation() {
        animating = false;
        animationState = 0;
    }

    /**
     * Reads the keyboard height from the last insets and reports it when it changed.
     */
    public final void applyInsets() {
        if (pendingInit || lastInsets == null || callback == null) {
            return;
        }
        int height = Math.max(0, lastInsets.getInsets(WindowInsets.Type.ime()).bottom - offset);
        if (height != lastHeight) {
            lastHeight = height;
            callback.onKeyboardHeightChanged(height);
        }
    }

    public static final class InsetsRunnable implements Runnable {
        public final InsetsHelper helper;

        public InsetsRunnable(InsetsHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            helper.applyInsets();
        }
    }
}
