/*
 * Gates the start of simultaneous interpretation behind the privacy consent dialog and the
 * microphone and notification permissions, then configures and launches it. onCreate either shows
 * the consent dialog or goes straight to handleIntent, and agreement arrives in onActivityResult,
 * which calls handleIntent. handleIntent requests missing permissions when its context is an
 * activity, and the answer returns through onRequestPermissionsResult, which reruns handleIntent
 * or shuts interpretation down. Once both gates pass, handleIntent stores the scene type, raises a
 * global status flag, sets static scene fields and reports an exposure event.
 */
package com.miui.accessibility.simultaneous.interpretation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import app.interpretation.MessageController;
import logging.Logger2;
import app.si.OneTrackReporter;
import app.si.SceneTypeManager;
import app.si.SiConfig;
import app.si.UiHelper;

import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;
import com.miui.accessibility.common.utils.ToastUtils;
import com.miui.accessibility.simultaneous.interpretation.bean.MessageBean;

import java.util.HashMap;

public class TransparentActivity extends Activity {

    private static final String TAG = "TransparentSi";

    /**
     * Both must be granted before handleIntent proceeds; TransparentService checks this same array
     * to decide whether the activity is needed.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.POST_NOTIFICATIONS
    };

    /**
     * Shared by this activity and TransparentService. With permissions missing it requests them
     * only from an activity context; from any other context it simply returns, which is why
     * TransparentService checks permissions before calling.
     */
    public static void handleIntent(ContextWrapper context, Intent intent) {
        if (intent != null) {
            if (!PermissionUtils.checkPermissions(context, REQUIRED_PERMISSIONS)) {
                if (context instanceof Activity) {
                    PermissionUtils.requestMultiplePermissions(
                        (Activity) context, REQUIRED_PERMISSIONS);
                }
                return;
            }
            String from = intent.getStringExtra("from");
            String type = intent.getStringExtra("type");
            String pkg = intent.getStringExtra("pkg");
            Logger2.error(TAG, "transparent: from -- " + from + "; type -- " + type + "; pkg -- "
                + pkg);

            // A rejected scene type closes interpretation before any status or scene state is
            // written.
            if (!SiConfig.getInstance(context.getApplicationContext()).setSceneType(type)) {
                Logger2.error(TAG, "Error for setSceneType");
                UiHelper.closeSi(context.getApplicationContext());
                return;
            }
            // Marks interpretation as running in global settings, only after the scene type was
            // accepted.
            Settings.Global.putInt(context.getContentResolver(), "status_a11y_si",
                1);
            // The package is stored for every type, while voipOpen is set only for im_call and is
            // not cleared here.
            SceneTypeManager.voipPackage = pkg;
            //网络电话场景：标记状态并发送开启提示消息
            if (TextUtils.equals(type, "im_call")) {
                SceneTypeManager.voipOpen = true;
                MessageController.getInstance().sendMessage(new MessageBean(
                    context.getString(R.string.open_si_tip), "", 2, true));
            }
            UiHelper.startOrRequestPermission(context);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A media volume of 0 only shows a warning toast; startup continues.
            if (mediaVolume == 0) {
                ToastUtils.show(context, R.string.mute_alert);
            }
            String selfLanguage = SiConfig.getInstance(context.getApplicationContext()).getSelfLanguage();
            String otherLanguage = SiConfig.getInstance(context.getApplicationContext()).getOtherLanguage();
            String slType = "full_activity";
            // Example: type im_call reports element_type float_window; any other type, including
            // null, reports full_activity.
            if (TextUtils.equals(type, "im_call")) {
                slType = "float_window";
            }
            OneTrackUtils oneTrackUtils = OneTrackReporter.getInstance2(context.getApplicationContext());
            // Example: other language en and self language zh give en/zh.
            String language = otherLanguage + "/" + selfLanguage;
            HashMap<String, Object> params = new HashMap<>();
            params.put("element_type", slType);
            params.put("app_name", pkg);
            params.put("mode", type);
            params.put("language", language);
            params.put("tip", "684.1.0.1.36063");
            oneTrackUtils.track("expose", params);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // A non-null savedInstanceState means the activity was recreated. That path waits for the
        // already pending consent dialog result instead of requesting it again.
        if (!CtaUtil.isPermissionAllow(getApplicationContext())) {
            if (savedInstanceState == null) {
                CtaUtil.requestCtaDialog(this, "", "");
            }
            return;
        }

        // Consent was already given, so the launch intent is handled at once.
        handleIntent(this, getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only reopens the consent dialog when needed and is not handled here; after
        // agreement handleIntent uses getIntent(), which still returns the original launch intent.
        if (!CtaUtil.isPermissionAllow(getApplicationContext())) {
            CtaUtil.requestCtaDialog(this, "", "");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.error(TAG, requestCode + " , result : " + resultCode);
        // Only request code 200 is acted on; other results are just logged.
        if (requestCode == 200) {
            if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                OneTrackUtils.getInstance(getApplicationContext().getApplicationContext()).setCtaTrack(
                    true);
                // Consent is stored before handleIntent runs, so later launches skip the dialog.
                CtaUtil.setPermissionAllow(getApplicationContext(), true);
                PrivacyManagersUtils.privacyAgree(getApplicationContext());
                handleIntent(this, getIntent());
            } else if (resultCode == -3) {
                CtaUtil.requestCtaDialog(this, "", "");
            } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                OneTrackUtils.getInstance(getApplicationContext()).setCtaTrack(
                    false);
                // Rejection closes the activity without starting interpretation.
                finish();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied permission fails the whole request; an empty result array leaves granted true
        // and reruns handleIntent.
        if (requestCode == 1) {
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }

            if (granted) {
                handleIntent(this, getIntent());
            } else {
                Logger2.error(TAG, "Permissions is not Granted");
                UiHelper.closeSi(getApplicationContext());
                finish();
            }
        }
    }
}
