/*
 * Lazily creates one shared instance bound to the application context from ContextHolder, and for
 * an accessibility event picks an integer-array resource by event type, copies it into a long
 * array and logs the values. vibrateForEvent relies on context, which only getInstance sets, so
 * the instance must come from getInstance.
 */
package accessibility.feedback;

import core.ContextHolder;
import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.view.accessibility.AccessibilityEvent;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

public final class DefaultVibrator {
    public static volatile DefaultVibrator instance;
    public Context context;

    // Loads the vibration pattern resource for the event type and logs it.
    public final void vibrateForEvent(AccessibilityEvent accessibilityEvent) {
        int eventType = accessibilityEvent.getEventType();
        int patternResId;
        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED /* 32768 */) {
            patternResId = 2130903086;
        } else if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED /* 1 */) {
            patternResId = 2130903087;
        } else if (eventType == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER /* 128 */) {
            patternResId = 2130903089;
        } else {
            // Any other event type gets -1, which getIntArray rejects with NotFoundException, so
            // the method logs and returns early.
            patternResId = -1;
        }
        int[] intArray;
        try {
            intArray = context.getResources().getIntArray(patternResId);
        } catch (Resources.NotFoundException e) {
            MiuiA11yLogUtil.e("DefaultVibrator", "Failed to load pattern " + patternResId);
            return;
        }
        // Widens each int to long; e.g. a resource {0, 40, 20} logs "patterns:0 40 20 ".
        long[] patterns = new long[intArray.length];
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < intArray.length; i++) {
            patterns[i] = intArray[i];
            builder.append(patterns[i]).append(" ");
        }
        MiuiA11yLogUtil.logDebugIfLoggable("DefaultVibrator", "patterns:" + builder.toString());
    }

    public static DefaultVibrator getInstance() {
        DefaultVibrator result = instance;
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the second read inside the lock stops two threads from both creating it.
        if (result == null) {
        synchronized (DefaultVibrator.class) {
            result = instance;
            if (result == null) {
        result = new DefaultVibrator();
        // ContextHolder must already be set up with the application context, or this line
        // fails.
        Context context = (Context) ContextHolder.getInstance().context;
        result.context = context;
        Vibrator vibrator = (Vibrator) result.context.getSystemService(Context.VIBRATOR_SERVICE);
        // Assigned last, after context is set, so a thread reading the volatile field sees a fully
        // set object.
        instance = result;
            }}}
        return result;
    }
}
