package app.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the old card's part of a change: the view is put back in place and shown again for reuse.
 */
public final class ShowListener extends AnimatorListenerAdapter {
    public final CardAnimator animator;
    public final CardAnimator.AnimationInfo info;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ShowListener(CardAnimator animator, CardAnimator.AnimationInfo info, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.info = info;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(info.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        animator.onChangeFinished(info.oldHolder, true);
    }
}
