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

/**
 * Kind 0 hands the payload typeface to the callback. Any other kind starts a batch of card change
 * animations, with target a CardAnimator and payload a list of AnimationInfo.
 */
public final class ActionRunnable implements Runnable {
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
                animationInfoList = (ArrayList) payload;
                for (CardAnimator.AnimationInfo animationInfo : animationInfoList) {
                    RecyclerView.ViewHolder so = animationInfo.oldHolder;
                    ViewPropertyAnimator viewPropertyAnimator = null;
                    changeOldView = so == null ? null : so.itemView;
                    RecyclerView.ViewHolder soNew = animationInfo.newHolder;
                    View soNewView = soNew == null ? null : soNew.itemView;
                    EaseManager.SpringInterpolator interpolator = CardAnimator.SPRING_INTERPOLATOR;
                    ArrayList<RecyclerView.ViewHolder> arrayList = cardAnimator.animating;
                    // The old view moves by the difference between target and start and fades to
                    // 0. For example, fromX 10 and toX 40 give translationX 30.
                    if (changeOldView != null) {
                        ViewPropertyAnimator interpolator2 = changeOldView.animate().setDuration(cardAnimator.duration);
                        // Each holder is added to animating as its animation starts.
                        arrayList.add(animationInfo.oldHolder);
                        interpolator2.setInterpolator(interpolator);
                        float f = animationInfo.toX;
                        float f2 = animationInfo.fromX;
                        viewPropertyAnimator = interpolator2.translationX(f - f2);
                        viewPropertyAnimator.translationY((float) animationInfo.toY - animationInfo.fromY);
                        ViewPropertyAnimator valueAnimator = viewPropertyAnimator.alpha(0.0f);
                        valueAnimator.setListener(new ShowListener(cardAnimator, animationInfo, valueAnimator, changeOldView)).start();
                    }
                    // The new view returns to translation 0 and alpha 1 over the same duration.
                    if (soNewView != null) {
                        ViewPropertyAnimator newViewAnimation = soNewView.animate();
                        arrayList.add(animationInfo.newHolder);
                        newViewAnimation.setInterpolator(interpolator);
                        newViewAnimation.translationX(0.0f).translationY(0.0f).setDuration(cardAnimator.duration).alpha(1.0f).setListener(new HideListener(cardAnimator, animationInfo, newViewAnimation, soNewView)).start();
                    }
                }
                // Once all animations in the batch have started, the list is emptied and dropped
                // from pendingAnimations.
                animationInfoList.clear();
                cardAnimator.pendingAnimations.remove(animationInfoList);
                break;
        }
    }
}
