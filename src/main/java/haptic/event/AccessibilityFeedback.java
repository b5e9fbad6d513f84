package haptic.event;

import app.haptic.TipNotifier;

/**
 * Shared feedback state of the haptic service: the pending "learn more" tip that each extended
 * haptic cancels.
 */
public final class AccessibilityFeedback {
    public static AccessibilityFeedback instance;
    public final Runnable tipRunnable = new TipNotifier();

    public static synchronized AccessibilityFeedback getInstance() {
        if (instance == null) {
            instance = new AccessibilityFeedback();
        }
        return instance;
    }
}
