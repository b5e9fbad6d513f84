/*
 * Shows toasts through the application context and cancels the previous toast first, so a new
 * message replaces it instead of queueing behind it. The last toast is held only weakly, so it can
 * be collected once it is gone.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {
    private static WeakReference<Toast> sLastToast;

    public static void show(Context context, int messageId) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        CharSequence message = resources.getText(messageId);
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence message, int duration) {
        if (context == null) {
            return;
        }
        if (sLastToast != null && sLastToast.get() != null) {
            sLastToast.get().cancel();
        }

        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        try {
            // A failed show is printed, but the toast is still recorded as the last one and will
            // be cancelled by the next call.
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        sLastToast = new WeakReference<>(toast);
    }

    public static void showNoRecordPermissions(Context context) {
        show(context, R.string.esr_grant_record_permission);
    }
}
