/*
 * Runs as a foreground service that receives a start request and either passes it straight to
 * TransparentActivity.handleIntent or, when consent or permissions are missing, relaunches the
 * same extras in TransparentActivity so the user can answer the prompts. When the AI capability
 * check fails, the service stops itself in both onCreate and onStartCommand. Every start returns
 * START_NOT_STICKY, so a killed service is not restarted.
 */
package com.miui.accessibility.simultaneous.interpretation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.interpretation.NotificationHelper;
import logging.Logger2;

import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.xiaomi.ai.vision.sdk.AiCapability;

public class TransparentService extends Service {

    private static final String TAG = "TransparentSi";

    @Override
    public final IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationHelper.createNotificationChannel(getApplicationContext());
        try {
            // A failure to enter the foreground is logged and startup continues.
            startForeground(9000,
                NotificationHelper.getNotification(getApplicationContext()));
        } catch (Exception e) {
            Logger2.error(TAG, "startForeground fail", e);
        }
        if (!AiCapability.Companion.isEnable(getApplicationContext())) {
            Logger2.warn(TAG, "onCreate: xiaoai not support!");
            stopSelf();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (!AiCapability.Companion.isEnable(getApplicationContext())) {
            Logger2.warn(TAG, "onStartCommand: xiaoai not support!");
            stopSelf();
            return START_NOT_STICKY;
        }

        //判断用户隐私协议是否已同意，是否一同意，就进到透明页面显示授权
        if (!CtaUtil.isPermissionAllow(getApplicationContext())
            || !PermissionUtils.checkPermissions(getApplicationContext(),
            TransparentActivity.REQUIRED_PERMISSIONS)) {
            // The activity can show the consent dialog and request permissions, which a service
            // cannot, so it takes over the flow and the service stops.
            Intent openSiIntent = new Intent(TransparentService.this,
                TransparentActivity.class);
            openSiIntent.replaceExtras(intent);
            // Needed when an activity is started from a service context.
            openSiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openSiIntent);
            stopSelf();
            return START_NOT_STICKY;
        }

        // Both gates are satisfied, so handleIntent runs directly with the service as its context.
        TransparentActivity.handleIntent(TransparentService.this, intent);
        return START_NOT_STICKY;
    }
}
