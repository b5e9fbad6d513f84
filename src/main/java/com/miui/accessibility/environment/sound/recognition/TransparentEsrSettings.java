/*
 * Opens or closes recognition according to the "OPEN_ESR" extra ("open" or "close") and then
 * finishes. A "close" request skips the consent checks. Any other request first needs CTA consent
 * and then runtime permissions. While either of these is pending, work resumes in onActivityResult
 * or onRequestPermissionsResult, which call handleOpenCloseIntent on success and finish on
 * refusal. A failed network check in onCreate finishes at once, even for "close".
 */
package com.miui.accessibility.environment.sound.recognition;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;

import floating.base.AiLogger;
import core.ContextHolder;

import miuix.appcompat.app.AppCompatActivity;

public class TransparentEsrSettings extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Translucent navigation bar
        getWindow().setFlags(0x8000000, 0x8000000);
        if (NetUtils.showNetworkUnavailableIfNeeded(getApplicationContext(), getString(R.string.net_work_unavailable_hint))) {
            finish();
        } else if (bundle == null && ensureCtaAndPermissions()) {
        } else {
            handleOpenCloseIntent();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would still return the old intent and its old OPEN_ESR
        // value; this path has no network check.
        setIntent(intent);
        if (!ensureCtaAndPermissions()) {
            handleOpenCloseIntent();
        }
    }

    /**
     * Returns true when a CTA dialog or permission request was started, so the caller must wait
     * for its callback. False means both are already granted, or the intent only closes
     * recognition, which needs neither.
     */
    public final boolean ensureCtaAndPermissions() {
        if (getIntent() != null && TextUtils.equals("close", getIntent().getStringExtra("OPEN_ESR"))) {
            return false;
        }
        if (!CtaUtil.isPermissionAllow(getApplicationContext())) {
            CtaUtil.requestCtaDialog(this, AiLogger.getAppName(getApplicationContext()), AiLogger.getPolicyUrl());
            return true;
        }
        if (!PermissionUtils.checkPermissions(getApplicationContext())) {
            PermissionUtils.requestMultiplePermissions(this);
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mirrors the fragment's handling of code 200, but a refusal finishes the activity instead
        // of turning recognition off.
        if (requestCode == 200) {
            if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                OneTrackUtils.getInstance(this).setCtaTrack(true);
                CtaUtil.setPermissionAllow(getApplicationContext(), true);
                PrivacyManagersUtils.privacyAgree(this);
                if (!PermissionUtils.checkPermissions(this)) {
                    // Returns and waits; onRequestPermissionsResult then handles the intent or
                    // finishes.
                    PermissionUtils.requestMultiplePermissions(this);
                    return;
                } else {
                    handleOpenCloseIntent();
                }
            } else if (resultCode == -3) {
                CtaUtil.requestCtaDialog(this, AiLogger.getAppName(this), AiLogger.getPolicyUrl());
            } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                OneTrackUtils.getInstance(this).setCtaTrack(false);
                finish();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the same grant rule as SettingsFragment; a refusal finishes without changing the
        // service state.
        boolean isEnabledPermissions = permissions.length != 0 && grantResults.length != 0;
        if (isEnabledPermissions) {
            for (int grantResult : grantResults) {
                if(grantResult != PackageManager.PERMISSION_GRANTED
                        || PermissionUtils.isInvisibleMode(this))
                    isEnabledPermissions = false;
            }
        }
        if (!isEnabledPermissions) {
            finish();
        } else {
            handleOpenCloseIntent();
        }
    }

    public final void handleOpenCloseIntent() {
        if (getIntent() == null) {
            finish();
            return;
        }
        // SoundCategorySettings opens on every pass until an "open" request sets key_esr_has_used;
        // "close" or an unknown value leaves the flag false.
        if (!ContextHolder.getSharedPreferences(getApplicationContext()).getBoolean("key_esr_has_used", false)) {
            startActivity(new Intent(this, SoundCategorySettings.class));
        }
        Context context;
        String openExtra = getIntent().getStringExtra("OPEN_ESR");
        if (TextUtils.equals("open", openExtra)) {
            context = getApplicationContext();
            MiuiA11yLogUtil.logDebugIfLoggable("EnvSoundRecognitionServ", "startService");
            AccessibilityUtils.setAccessibilityServiceState(context, EnvSoundRecognitionService.serviceComponent, true);
            ContextHolder.getSharedPreferences(context).edit().putBoolean("key_esr_has_used", true).apply();
        } else if (TextUtils.equals("close", openExtra)) {
            EnvSoundRecognitionService.stopRecognition(getApplicationContext());
        }
        // Finishes in every case, including a missing or unrecognised OPEN_ESR value, which
        // changes nothing.
        finish();
    }
}
