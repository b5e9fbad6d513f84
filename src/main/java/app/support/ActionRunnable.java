/*
 * Dispatches on an integer kind: kind 0 hands a Typeface payload to a
 * ResourcesCompat.TypefaceCallback target, and any other kind treats the target as a CardAnimator
 * and the payload as a list of its AnimationInfo records. For each record, the old holder's view
 * slides by its to-minus-from offset while fading to zero alpha. The new holder's view returns to
 * zero translation and full alpha. Both use the animator's spring interpolator and duration, and
 * each holder joins the animator's animating list before its animation starts. After all are
 * started, the batch is emptied and removed from pendingAnimations.
 */
package app.support;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.card.CardAnimator;
import app.card.HideListener;
import app.card.ShowListener;

import miuix.animation.utils.EaseManager;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 for a typeface callback, any other value for a card change
     * batch; target and payload must match that branch's casts or run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ArrayList<CardAnimator.AnimationInfo> animationInfoList;
        View changeOldView;
        switch (kind) {
            case 0:
                ((ResourcesCompat.TypefaceCallback) target).onTypefaceLoaded((Typeface) payload);
                break;
            default:
                CardAnimator cardAnimator = (CardAnimator) this.target;
                cardAnimator.getClass();
                // Unchecked cast: every element must be a CardAnimator.AnimationInfo, or the loop
                // throws when it reaches a wrong one.
                animationInfoList = (ArrayList) payload;
                for (CardAnimator.AnimationInfo animationInfo : animationInfoList) {
                    RecyclerView.ViewHolder oldHolder = animationInfo.oldHolder;
                    ViewPropertyAnimator viewPropertyAnimator = null;
                    // Either holder may be null, and then only the other side of the change
                    // animates.
                    changeOldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = animationInfo.newHolder;
                    View newView = newHolder == null ? null : newHolder.itemView;
                    EaseManager.SpringInterpolator interpolator = CardAnimator.SPRING_INTERPOLATOR;
                    ArrayList<RecyclerView.ViewHolder> animating = cardAnimator.animating;
                    if (changeOldView != null) {
                        ViewPropertyAnimator oldViewAnimation = changeOldView.animate().setDuration(cardAnimator.duration);
                        animating.add(animationInfo.oldHolder);
                        oldViewAnimation.setInterpolator(interpolator);
                        float toX = animationInfo.toX;
                        float fromX = animationInfo.fromX;
                        // Offset is relative to the view's laid-out position. For example, fromX
                        // 100 and toX 40 give translationX -60, so the old view drifts 60 px left
                        // as it fades.
                        viewPropertyAnimator = oldViewAnimation.translationX(toX - fromX);
                        viewPropertyAnimator.translationY((float) animationInfo.toY - animationInfo.fromY);
                        ViewPropertyAnimator valueAnimator = viewPropertyAnimator.alpha(0.0f);
                        valueAnimator.setListener(new ShowListener(cardAnimator, animationInfo, valueAnimator, changeOldView)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newViewAnimation = newView.animate();
                        animating.add(animationInfo.newHolder);
                        newViewAnimation.setInterpolator(interpolator);
                        // Whatever offset or transparency the new view starts with is undone,
                        // settling it at its layout position with full opacity.
                        newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(cardAnimator.duration).alpha(1.0f).setListener(new HideListener(cardAnimator, animationInfo, newViewAnimation, newView)).start();
                    }
                }
                // Runs only after every record has been started, then drops this list from the
                // animator's pendingAnimations.
                animationInfoList.clear();
                cardAnimator.pendingAnimations.remove(animationInfoList);
                break;
        }
    }
}
