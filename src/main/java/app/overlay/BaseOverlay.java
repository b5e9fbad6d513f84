/*
 * Wraps one overlay window: a frame view that show adds to the WindowManager, plus the
 * LayoutParams used for it. updateLayout keeps those params current whether or not the window is
 * showing, and isShowing stops show from adding the view twice. Subclasses fill the frame with
 * their own views.
 */
package app.overlay;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

public class BaseOverlay {
    public final WindowManager windowManager;
    /**
     * Set only after addView succeeds; HighlightOverlay.hideBoxes clears it after removing the
     * view.
     */
    public boolean isShowing;
    public IxsaLixAccessibilityService service;
    public final OverlayFrameLayout overlayView;

    public final WindowManager.LayoutParams layoutParams;

    public BaseOverlay(IxsaLixAccessibilityService service) {
        this.service = service;
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        this.overlayView = this.new OverlayFrameLayout(this.service);
        this.layoutParams = new WindowManager.LayoutParams();
        // TipsOverlay and HighlightOverlay.refreshLayout start from copies of these values.
        this.layoutParams.type = 2038;
        this.layoutParams.format = 3;
        this.layoutParams.flags = 24;
        this.isShowing = false;
    }

    public void show() {
        if (isShowing) {
            return;
        }
        OverlayFrameLayout view = overlayView;
        WindowManager.LayoutParams params = layoutParams;

        // If addView throws, the next line is skipped and isShowing stays false, so a later call
        // tries again.
        windowManager.addView(view, params);
        isShowing = true;
    }

    public final void updateLayout(WindowManager.LayoutParams params) {
        WindowManager.LayoutParams currentParams = this.layoutParams;
        // The values are copied into the held params, so a change made while hidden is kept and
        // used by the next show.
        currentParams.copyFrom(params);

        if (this.isShowing) {
            OverlayFrameLayout view = this.overlayView;
            this.windowManager.updateViewLayout(view, currentParams);
        }
    }

    /**
     * Frame that keeps accessibility events from its subtree from being sent and maps touches back
     * through its own translation.
     */
    public final class OverlayFrameLayout extends FrameLayout {

        public OverlayFrameLayout(IxsaLixAccessibilityService service) {
            super(service);
        }

        @Override
        public final void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
            // no-op
        }

        @Override
        public final boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
            return false;
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent ev) {
            // Subtracting the translation moves the event into untranslated coordinates before
            // children see it; e.g. translationY 50 turns a touch at y 300 into y 250.
            ev.offsetLocation(-this.getTranslationX(), -this.getTranslationY());
            BaseOverlay.this.getClass();
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public final boolean dispatchKeyEvent(KeyEvent event) {
            BaseOverlay.this.getClass();
            return super.dispatchKeyEvent(event);
        }

        @Override
        public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(info);
            BaseOverlay.this.getClass();
        }
    }
}
