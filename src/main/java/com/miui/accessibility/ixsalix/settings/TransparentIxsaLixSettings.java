/*
 * Turns the accessibility service on or off according to the "OPEN_VOICE_ACCESS" extra, but only
 * after three gates: a network check, a consent dialog and runtime permissions. A gate that starts
 * a request returns at once. The flow then resumes in onActivityResult for request code 200, or in
 * onRequestPermissionsResult. Whenever the gates pass, applyServiceStateFromIntent applies the
 * state and finishes.
 */
package com.miui.accessibility.ixsalix.settings;

import floating.base.AiLogger;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.AccessibilityUtils;
import com.miui.accessibility.common.utils.CtaUtil;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.NetUtils;
import com.miui.accessibility.common.utils.OneTrackUtils;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.PrivacyManagersUtils;

import miuix.appcompat.app.AppCompatActivity;

/**
 * Transparent activity that opens or closes the IxsaLix service as requested by its intent.
 */
public class TransparentIxsaLixSettings extends AppCompatActivity {
    private static final String TAG = "TransparentIxsaLixSettings";

    /**
     * Parsed from a "package/class" flattened string naming the accessibility service.
     */
    public final ComponentName serviceComponent = ComponentName.unflattenFromString("com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // With no network, the activity finishes without changing the service state.
        if (NetUtils.showNetworkUnavailableIfNeeded(getApplicationContext(), getString(R.string.voice_feedback_net_not_connected))) {
            finish();
            return;
        }

        // Gates run only on first creation; when the activity is recreated with saved state, the
        // state from the intent is applied directly.
        if (savedInstanceState == null && handleConsentAndPermissions()) {
            return;
        }

        applyServiceStateFromIntent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so applyServiceStateFromIntent reads its extra rather than the old
        // one.
        setIntent(intent);
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "onNewIntent: ");
        if (!handleConsentAndPermissions()) {
            applyServiceStateFromIntent();
        }
    }

    /**
     * @return true if a CTA dialog or a permission request was started.
     */
    public final boolean handleConsentAndPermissions() {
        // Consent is checked before permissions, so the permission request never starts while
        // consent is missing.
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

    /**
     * Open/close voice-access service, then finish.
     */
    public final void applyServiceStateFromIntent() {
        if (getIntent() != null) {
            // Only "open" and "close" change the service; a missing or other value leaves it
            // alone, but the activity still finishes.
            String flag = getIntent().getStringExtra("OPEN_VOICE_ACCESS");
            boolean isOpen = "open".equals(flag);
            if (isOpen) {
                AccessibilityUtils.setAccessibilityServiceState(this, serviceComponent, true);
            } else if ("close".equals(flag)) {
                AccessibilityUtils.setAccessibilityServiceState(this, serviceComponent, false);
            }
        }
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If all requested permissions are granted,
        // continue to apply the requested service state; otherwise finish the activity.
        boolean permissionAllowed = false;
        // Empty arrays count as denied. Any result that is not granted, or invisible mode, clears
        // the flag; for example, results of granted then denied give false.
        if (permissions.length != 0 && grantResults.length != 0) {
            permissionAllowed = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED
                        || PermissionUtils.isInvisibleMode(getApplicationContext())) {
                    permissionAllowed = false;
                }
            }
        }
        if (!permissionAllowed) {
            finish();
        } else {
            applyServiceStateFromIntent();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, requestCode + " , result : " + resultCode);
        // Agree stores consent and then requests missing permissions or applies the state. A
        // result of -3 shows the dialog again. Reject finishes the activity, and any other result
        // code does nothing.
        if (requestCode == 200) {
            if (resultCode == CtaUtil.CTA_AGREE_CODE) {
                OneTrackUtils.getInstance(getApplicationContext().getApplicationContext()).setCtaTrack(true);
                CtaUtil.setPermissionAllow(getApplicationContext(), true);
                PrivacyManagersUtils.privacyAgree(getApplicationContext());
                if (!PermissionUtils.checkPermissions(getApplicationContext())) {
                    PermissionUtils.requestMultiplePermissions(this);
                } else {
                    applyServiceStateFromIntent();
                }
            } else if (resultCode == -3) {
                CtaUtil.requestCtaDialog(this, AiLogger.getAppName(getApplicationContext()), AiLogger.getPolicyUrl());
            } else if (resultCode == CtaUtil.CTA_REJECT_CODE) {
                OneTrackUtils.getInstance(getApplicationContext()).setCtaTrack(false);
                finish();
            }
        }
    }
}
