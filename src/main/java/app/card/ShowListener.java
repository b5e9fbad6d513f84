/*
 * Restores one card view when its change animation ends, and reports the start and the finish of
 * the matching holder to CardAnimator. CardAnimator decides from the finished holders when the
 * whole batch is done.
 */
package app.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends the old card's part of a change: the view is put back in place and shown again for reuse.
 * HideListener does the same for the new card.
 */
public class ShowListener extends AnimatorListenerAdapter {
    public final CardAnimator animator;
    public final CardAnimator.AnimationInfo info;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;
    private final boolean oldItem;

    public ShowListener(CardAnimator animator, CardAnimator.AnimationInfo info, ViewPropertyAnimator viewAnimator, View view) {
        this(animator, info, viewAnimator, view, true);
    }

    ShowListener(CardAnimator animator, CardAnimator.AnimationInfo info, ViewPropertyAnimator viewAnimator, View view, boolean oldItem) {
        this.animator = animator;
        this.info = info;
        this.viewAnimator = viewAnimator;
        this.view = view;
        this.oldItem = oldItem;
    }

    private RecyclerView.ViewHolder holder() {
        // oldItem picks the holder: true for the leaving card (the public constructor), false for
        // the arriving card (HideListener).
        return oldItem ? info.oldHolder : info.newHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(holder(), oldItem);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is detached first, because the view's ViewPropertyAnimator is shared and
        // would otherwise call this listener again on the view's next animation.
        viewAnimator.setListener(null);
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Called last, so the view is back at full alpha and zero offset before its holder is
        // finished and reused.
        animator.onChangeFinished(holder(), oldItem);
    }
}
