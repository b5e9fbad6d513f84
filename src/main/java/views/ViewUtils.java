package views;

import android.view.View;

/**
 * View helpers of the chat screen.
 */
public final class ViewUtils {

    /**
     * Drops the insets animation callback that a view was given, so it no longer reaches its owner.
     */
    public static void release(View view) {
        if (view != null) {
            view.setWindowInsetsAnimationCallback(null);
        }
    }
}
