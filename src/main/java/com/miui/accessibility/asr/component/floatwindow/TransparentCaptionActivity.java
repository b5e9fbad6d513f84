/*
 * Acts as a gate before the caption float window starts. onCreate closes at once if
 * AiPickSoundLauncher handles the launch or ScreenUtils.cachedFlag is set. Otherwise it checks
 * consent, then runtime permissions, then calls launchEngineSelection. checkAndRequestPermissions
 * returns true when it has opened a prompt. The answer comes back through onActivityResult or
 * onRequestPermissionsResult, which continue the chain or finish the activity.
 * launchEngineSelection always ends by finishing the activity.
 */
package com.miui.accessibility.asr.component.floatwindow;

import floatwindow.helpers.ScreenUtils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import app.accessibility3.AiPickSoundLauncher;
import app.accessibility3.PreferenceHelper;
import app.accessibility3.SpeechUtils;

import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;

import prefs.PrivacyLogUtils;

import miuix.appcompat.app.AppCompatActivity;

public class TransparentCaptionActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher takes over, this activity closes without checks.
        if (AiPickSoundLauncher.getInstance().launchAiPickSound(getApplicationContext(), "startAiSubtitlesWindow")) {
            finish();
            return;
        }
        // With the cached flag set, the activity only logs and closes.
        if (ScreenUtils.cachedFlag) {
            Log.e(TransparentCaptionActivity.class.getSimpleName(), "sIsInFloatMode == true");
            finish();
            return;
        }
        Window window = getWindow();
        window.setFlags(134217728, 134217728);
        // A restored instance waits for its pending result. Otherwise it launches only when
        // checkAndRequestPermissions started no request.
        if (savedInstanceState == null && !checkAndRequestPermissions()) {
            launchEngineSelection();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent repeats the checks, so a prompt may be shown again.
        if (!checkAndRequestPermissions()) {
            launchEngineSelection();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for empty arrays, as when a request is cancelled, which finishes the
        // activity.
        boolean isAllGranted = false;
        if (permissions.length != 0 && grantResults.length != 0) {
            isAllGranted = true;
            for (int grantResult : grantResults) {
                // A single denied result, or invisible mode, makes the whole check fail: [GRANTED,
                // DENIED] finishes the activity.
                if (grantResult != PackageManager.PERMISSION_GRANTED || PermissionUtils.isInvisibleMode(this)) {
                    isAllGranted = false;
                }
            }
        }
        if (!isAllGranted) {
            finish();
        } else {
            launchEngineSelection();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 is handled; results for other codes are ignored.
        if (requestCode == 200) {
            // On agreement, records tracking, consent, privacy agreement and the network
            // preference, then asks for runtime permissions or launches if they are already
            // granted.
            if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                OneTrackUtils.getInstance(getApplicationContext()).setCtaTrack(true);
                CtaUtil.setPermissionAllow(getApplicationContext(), true);
                PrivacyManagersUtils.privacyAgree(this);
                PreferenceHelper.setBooleanPref(this, "pref_allow_network", true);
                if (!PermissionUtils.checkPermissions(this)) {
                    PermissionUtils.requestMultiplePermissions(this);
                } else {
                    launchEngineSelection();
                }
            } else if (resultCode == -3) {
                CtaUtil.requestCtaDialog(this, PrivacyLogUtils.getEulaUrl(getApplicationContext()),
                        PrivacyLogUtils.getPrivacyUrl());
            } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                CtaUtil.setPermissionAllow(getApplicationContext(), false);
                PreferenceHelper.setBooleanPref(this, "pref_allow_network", false);
                finish();
            }
        }
    }

    /**
     * Consent is checked before runtime permissions; false means both are already satisfied and
     * nothing was requested.
     */
    public final boolean checkAndRequestPermissions() {
        if (!CtaUtil.isPermissionAllow(getApplicationContext())) {
            CtaUtil.requestCtaDialog(this, PrivacyLogUtils.getEulaUrl(getApplicationContext()),
                    PrivacyLogUtils.getPrivacyUrl());
            return true;
        }
        if (!PermissionUtils.checkPermissions(getApplicationContext())) {
            PermissionUtils.requestMultiplePermissions(this);
            return true;
        }
        return false;
    }

    /**
     * Starts recognition first, then opens engine selection until the engine-finished preference
     * is true, and opens the float window with "0" after that.
     */
    public final void launchEngineSelection() {
        SpeechUtils.startSpeechRecognition(this);
        if (!PreferenceHelper.getCtaPrefs().getBoolean("pref_key_is_finish_select_engine", false)) {
            SpeechUtils.openSelectEngine(this, false, true);
        } else {
            SpeechUtils.startFloatWindow(this, "0");
        }
        finish();
    }
}
