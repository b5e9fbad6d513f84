/*
 * Touch listener that consumes nothing, so every event continues to the view's own handling.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;

public final class PassThroughTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
