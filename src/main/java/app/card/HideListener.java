package app.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends the new card's part of a change once it is back in place and fully shown.
 */
public final class HideListener extends AnimatorListenerAdapter {
    public final CardAnimator animator;
    public final CardAnimator.AnimationInfo info;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public HideListener(CardAnimator animator, CardAnimator.AnimationInfo info, ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.info = info;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(info.newHolder, false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        animator.onChangeFinished(info.newHolder, false);
    }
}
