/*
 * On each update of a physics animation, asks the host's drawable to redraw. The animated value
 * and velocity are ignored, because the drawable reads its own state during draw.
 */
package app.ui.circle;

import miuix.animation.physics.DynamicAnimation;

public final class CircleRedrawListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final CircleHost owner;

    public CircleRedrawListener(CircleHost circleHost) {
        this.owner = circleHost;
    }

    @Override // miuix.animation.physics.DynamicAnimation.OnAnimationUpdateListener
    public final void onAnimationUpdate(DynamicAnimation dynamicAnimation, float f, float f2) {
        this.owner.drawable.invalidateSelf();
    }
}
