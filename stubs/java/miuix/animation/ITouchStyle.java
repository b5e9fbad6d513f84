// Stand-in for the vendor UI library's miuix.animation.ITouchStyle (not served): a view's feedback
// to touch, its scale and alpha while pressed (DOWN) and after release (UP), animated on each touch.
package miuix.animation;

import android.view.MotionEvent;
import android.view.View;

import miuix.animation.base.AnimConfig;

public class ITouchStyle {

    public enum TouchType {
        UP, DOWN
    }

    private final View view;

    private final float[] scale = {1f, 0.9f};

    private final float[] alpha = {1f, 1f};

    private final float[] tint = new float[4];

    ITouchStyle(View view) {
        this.view = view;
    }

    public ITouchStyle setScale(float value, TouchType... types) {
        for (TouchType type : types.length == 0 ? TouchType.values() : types) {
            scale[type.ordinal()] = value;
        }
        return this;
    }

    public ITouchStyle setAlpha(float value, TouchType... types) {
        for (TouchType type : types.length == 0 ? TouchType.values() : types) {
            alpha[type.ordinal()] = value;
        }
        return this;
    }

    /** The colour laid over the view while pressed, as alpha, red, green, blue in 0..1. */
    public ITouchStyle setTint(float a, float r, float g, float b) {
        tint[0] = a;
        tint[1] = r;
        tint[2] = g;
        tint[3] = b;
        return this;
    }

    /** Plays the feedback for the touches of the given view. */
    public void handleTouchOf(View touchView, AnimConfig... configs) {
        touchView.setOnTouchListener((v, event) -> {
            onMotionEvent(event);
            return false;
        });
    }

    public void onMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchUp();
                break;
            default:
                break;
        }
    }

    public void touchDown() {
        animateTo(TouchType.DOWN);
    }

    public void touchUp() {
        animateTo(TouchType.UP);
    }

    private void animateTo(TouchType type) {
        int i = type.ordinal();
        view.animate().scaleX(scale[i]).scaleY(scale[i]).alpha(alpha[i]).setDuration(150).start();
    }
}
