/*
 * Starts an external translation service in a floating-window mode, after checking a static
 * support flag and accepting only two mode strings. Failures are logged and returned as false
 * rather than thrown. A lazily created shared instance is also available through getInstance.
 */
package app.accessibility3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class AiPickSoundLauncher {

    /**
     * Defaults to false, and while it is false every launch returns false before any intent is
     * built.
     */
    public static boolean supported;

    public static volatile AiPickSoundLauncher instance;

    public static boolean launchAiPickSound(Context context, String floatingWindowType) {
        Log.i("AiPickSoundUtil", "launchAiPickSound: ");
        if (context == null) {
            Log.e("AiPickSoundUtil", "The context is null");
            return false;
        } else if (!supported) {
            Log.e("AiPickSoundUtil", "AiPickSound is not support");
            return false;
        } else {
            // Only the fullscreen and window subtitle modes pass; any other value, including null,
            // is rejected.
            if (!TextUtils.equals(floatingWindowType, "startAiSubtitlesFullscreen")
                    && !TextUtils.equals(floatingWindowType, "startAiSubtitlesWindow")) {
                Log.e("AiPickSoundUtil", "Invalid parameter type");
                return false;
            }
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.xiaomi.aiasst.vision", "com.xiaomi.aiasst.vision.control.translation.AiTranslateService"));
                Bundle bundle = new Bundle();
                bundle.putString("from", "xiaomi_wensheng");
                bundle.putString("floatingWindowType", floatingWindowType);
                intent.putExtras(bundle);
                // startService can throw, for example when the caller is not allowed to start the
                // service; the catch turns that into a false result.
                context.startService(intent);
                return true;
            } catch (Exception e) {
                Log.e("AiPickSoundUtil", "Unknown Error: ", e);
                return false;
            }
        }
    }

    /**
     * Double-checked locking: because the field is volatile, later callers can skip the lock once
     * the instance exists.
     */
    public static AiPickSoundLauncher getInstance() {
        if (instance == null) {
            synchronized (AiPickSoundLauncher.class) {
                if (instance == null) {
                    instance = new AiPickSoundLauncher();
                }
            }
        }

        return instance;
    }
}
