package animation.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class ClearOnAnimationEnd extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    public ClearOnAnimationEnd(int ordinal, Object target) {
        this.kind = ordinal;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // kind 0 needs a HideBottomViewOnScrollBehavior target. Any other kind casts to
        // BottomAppBar, so a mismatched pair throws ClassCastException.
        switch (kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).c = null;
                break;
            default:
                ((BottomAppBar) target).Q = null;
                break;
        }
    }
}
