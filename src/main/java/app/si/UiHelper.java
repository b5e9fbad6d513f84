/*
 * Static helpers that start and stop the interpretation feature and report whether original-audio
 * muting applies. closeSi sets the status_a11y_si global setting to 0 and posts a TaskRunnable for
 * the MessageController to the UI thread. openSi starts the float window service.
 * startOrRequestPermission starts the recognition and float window services when overlays are
 * allowed; otherwise it opens the overlay settings and closes the feature. Every method returns at
 * once on a null context; isMuteOriginSupported returns false in that case.
 */
package app.si;

import logging.Logger2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import app.interpretation.MessageController;

import app.support.TaskRunnable;

import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.simultaneous.interpretation.SiRecognitionService;
import com.miui.accessibility.simultaneous.interpretation.ui.floatwindow.FloatWindowService;

import miuix.core.util.SystemProperties;

public final class UiHelper {

    public static void closeSi(Context context) {
        if (context == null) {
            return;
        }
        // The setting is written before the controller work is posted, so it has changed by the
        // time the UI thread runs that work.
        Settings.Global.putInt(context.getContentResolver(), "status_a11y_si", 0);
        MessageController controller = MessageController.getInstance();
        ThreadUtil.postOnUiThread(new TaskRunnable(5, controller));
        Logger2.warn("UiHelper", "closeSi");
    }

    /**
     * Opens the float window once the recognition service runs.
     */
    public static void openSi(Context context) {
        if (context == null) {
            return;
        }
        context.startService(new Intent(context, FloatWindowService.class));
        Logger2.info("UiHelper", "openSi");
    }

    public static boolean isMuteOriginSupported(Context context) {
        boolean supported = false;
        if (context == null) {
            return false;
        }
        // Both conditions must hold: the vendor audio property reads 1 (a missing property reads
        // 0), and the saved scene is sim_call. An im_call scene therefore never gets mute support.
        boolean audioSupport = SystemProperties.getInt("ro.vendor.audio.onlinesi.mute.support", 0) == 1;
        boolean isSimCallType = TextUtils.equals(SiConfig.getInstance(context).getSceneType(), "sim_call");
        Logger2.info("UiHelper", "supportMuteOrigin: audioSupport -- " + audioSupport + "; isSimCallType -- " + isSimCallType);
        if (audioSupport && isSimCallType) {
            supported = true;
        }
        return supported;
    }

    public static void startOrRequestPermission(Context context) {
        if (context == null) {
            return;
        }
        // Without overlay permission, neither service starts, and closeSi resets the global
        // setting.
        if (!Settings.canDrawOverlays(context)) {
            Logger2.warn("UiHelper", "Can not draw overlays!");
            PermissionUtils.jumpToAlertWindowSettings(context);
            closeSi(context);
        } else {
            context.startService(new Intent(context, SiRecognitionService.class));
            context.startService(new Intent(context, FloatWindowService.class));
        }
        // Whatever the outcome, a Service context stops itself, and an Activity context removes
        // its task and finishes.
        if (context instanceof Service) {
            ((Service) context).stopSelf();
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finishAndRemoveTask();
            activity.finish();
        }
    }
}
