// Stand-in for the vendor UI library's miuix.animation.styles.AlphaBlendingStateEffect (not served):
// picks the alpha of a drawable's overlay from its view states (pressed, hovered, focused, checked,
// activated) and tells the observer, fading there when animation is on.
package miuix.animation.styles;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

public class AlphaBlendingStateEffect {

    public interface AlphaObserver {

        void onAlphaChanged(float alpha);
    }

    public float normalAlpha;

    public float pressedAlpha;

    public float hoveredAlpha;

    public float focusedAlpha;

    public float checkedAlpha;

    public float activatedAlpha;

    public float hoveredCheckedAlpha;

    private final AlphaObserver observer;

    private boolean enableAnim;

    private float alpha;

    private float target;

    private ValueAnimator animator;

    public AlphaBlendingStateEffect(AlphaObserver observer) {
        this.observer = observer;
    }

    public void setEnableAnim(boolean enable) {
        enableAnim = enable;
    }

    /** Starts from the normal alpha, after the alpha values have been set. */
    public void initStates() {
        alpha = target = normalAlpha;
        observer.onAlphaChanged(alpha);
    }

    /** Nothing of its own to draw: the observer draws with the alpha it was given. */
    public void draw(Canvas canvas) {
    }

    /** Returns whether the alpha changes for these states. */
    public boolean onStateChange(int[] states) {
        boolean pressed = false, hovered = false, focused = false, checked = false, activated = false;
        for (int state : states) {
            pressed |= state == android.R.attr.state_pressed;
            hovered |= state == android.R.attr.state_hovered;
            focused |= state == android.R.attr.state_focused;
            checked |= state == android.R.attr.state_checked;
            activated |= state == android.R.attr.state_activated;
        }
        float next = pressed ? pressedAlpha
                : hovered && checked ? hoveredCheckedAlpha
                : hovered ? hoveredAlpha
                : focused ? focusedAlpha
                : checked ? checkedAlpha
                : activated ? activatedAlpha
                : normalAlpha;
        if (next == target) {
            return false;
        }
        target = next;
        if (animator != null) {
            animator.cancel();
        }
        if (enableAnim) {
            animator = ValueAnimator.ofFloat(alpha, next);
            animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
            animator.start();
        } else {
            setAlpha(next);
        }
        return true;
    }

    public void jumpToCurrentState() {
        if (animator != null) {
            animator.cancel();
        }
        setAlpha(target);
    }

    private void setAlpha(float value) {
        alpha = value;
        observer.onAlphaChanged(value);
    }
}
