package app.ui.circle;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Holds a circle drawable and the two animators of its outer and inner rings; the listeners
 * redraw the drawable on each frame.
 */
public final class CircleHost {
    public Drawable drawable;
    public ValueAnimator outerAnimator;
    public ValueAnimator innerAnimator;
}
