// Stand-in for the vendor UI library's miuix.view.HapticCompat (not served): plays touch feedback on
// a view off the caller's path, falling back to a second kind where the first is not played.
package miuix.view;

import android.view.View;

public final class HapticCompat {

    public static void performHapticFeedbackAsync(View view, int feedback, int fallbackFeedback) {
        view.post(() -> {
            if (!view.performHapticFeedback(feedback)) {
                view.performHapticFeedback(fallbackFeedback);
            }
        });
    }
}
