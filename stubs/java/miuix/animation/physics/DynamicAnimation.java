// Stand-in for the vendor UI library's miuix.animation.physics.DynamicAnimation (not served): a
// physics-based animation, here only its frame listener type.
package miuix.animation.physics;

public abstract class DynamicAnimation {

    public interface OnAnimationUpdateListener {

        void onAnimationUpdate(DynamicAnimation animation, float value, float velocity);
    }
}
