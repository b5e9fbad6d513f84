/*
 * Each gesture starts with a down event that records the finger's screen position, and each move
 * adds the change since then to the content view's translation.
 */
package floating.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a FloatingPanel's content view with the finger: each move shifts it by the distance moved
 * since the last event.
 */
public final class PanelTouchListener implements View.OnTouchListener {
    public final FloatingPanel panel;
    /**
     * These are screen coordinates: the view moves under the finger, so coordinates relative to
     * the view would shift with every step.
     */
    private float lastX;
    private float lastY;

    public PanelTouchListener(FloatingPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                // Consuming the down event is what makes the view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                View content = this.panel.contentView;
                // For example, with lastX 100 and a move to 130, the translation grows by 30.
                content.setTranslationX(content.getTranslationX() + event.getRawX() - this.lastX);
                content.setTranslationY(content.getTranslationY() + event.getRawY() - this.lastY);
                this.lastX = event.getRawX();
                this.lastY = event.getRawY();
                return true;
            default:
                // Up, cancel and other events are not consumed, and the last position stays until
                // the next down event.
                return false;
        }
    }
}
