package app.card;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import miuix.animation.utils.EaseManager;

/**
 * Card item animator: a change moves the old card away while fading it out and brings the new
 * card back in with a spring. app.support.ActionRunnable starts each batch of pendingAnimations.
 */
public class CardAnimator extends DefaultItemAnimator {
    public static final EaseManager.SpringInterpolator SPRING_INTERPOLATOR = new EaseManager.SpringInterpolator(0.9f, 0.3f);

    public final ArrayList<RecyclerView.ViewHolder> animating = new ArrayList<>();
    public final ArrayList<ArrayList<AnimationInfo>> pendingAnimations = new ArrayList<>();
    public long duration = getChangeDuration();

    /** Finishes one holder's change; the animator reports itself done once none is left. */
    public void onChangeFinished(RecyclerView.ViewHolder holder, boolean oldItem) {
        dispatchChangeFinished(holder, oldItem);
        animating.remove(holder);
        if (animating.isEmpty() && !isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    public static final class AnimationInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;
    }
}
