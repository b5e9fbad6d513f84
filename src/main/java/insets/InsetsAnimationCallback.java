/*
 * While the keyboard's inset animation runs, this callback keeps InsetsHelper marked as animating,
 * so InsetsApplyListener posts no height reports. It stores each frame's insets in lastInsets and
 * reports the height once, when the animation ends.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * Marks the helper busy while the keyboard animates and reports the final height at the end.
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsHelper helper;

    public InsetsAnimationCallback(InsetsHelper helper) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.helper = helper;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        helper.animating = true;
        helper.animationState = 1;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> animations) {
        helper.lastInsets = insets;
        return insets;
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        // The last insets stored by onProgress are the final ones, so applyInsets reports the
        // height the keyboard settled at.
        helper.cancelAnimation();
        helper.applyInsets();
    }
}
