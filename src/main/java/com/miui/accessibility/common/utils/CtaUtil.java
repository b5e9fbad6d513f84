/*
 * Requests a consent dialog hosted by a fixed system package and stores the user's answer locally.
 * requestCtaDialog picks a global or domestic intent by AppFlags.isGlobalBuild and starts it for a
 * result with request code 200. The calling activity then compares the result code with
 * CTA_AGREE_CODE or CTA_REJECT_CODE and records the outcome through setPermissionAllow.
 * isPermissionAllow reads that flag back and returns false until it has been set.
 */
package com.miui.accessibility.common.utils;

import device.AppFlags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class CtaUtil {
    public static final int CTA_AGREE_CODE;
    public static final int CTA_RECREATE_CODE = -3;
    public static final int CTA_REJECT_CODE;
    public static final int CTA_REQUEST_CODE = 200;
    private static final String CTA_SHA_PREF_NAME = "cta_sha_pref";
    private static final String PREF_ESR_KEY_IS_PERMISSION_ALLOW = "pref_si_is_permission_allow";
    private static final String TAG = "CtaUtil";

    static {
        boolean isGlobalBuild = AppFlags.isGlobalBuild;
        CTA_AGREE_CODE = isGlobalBuild ? 2 : 1;
        CTA_REJECT_CODE = !isGlobalBuild ? 666 : 1;
    }

    /**
     * Uses the application context so the same preference file is reached from any activity or
     * service.
     */
    private static SharedPreferences getCTASharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(CTA_SHA_PREF_NAME, 0);
    }

    public static boolean isPermissionAllow(Context context) {
        if (context == null) {
            return false;
        }
        return getCTASharedPreferences(context).getBoolean(PREF_ESR_KEY_IS_PERMISSION_ALLOW, false);
    }

    /**
     * Both variants take their dialog texts from AgreementAndPrivacy.
     */
    public static void requestCtaDialog(Activity activity, String userAgreement, String privacyPolicy) {
        if (AppFlags.isGlobalBuild) {
            requestCtaDialogForGlobal(activity, AgreementAndPrivacy.getUserAgreement(), AgreementAndPrivacy.getPrivacyPolicy());
        } else {
            requestCtaDialogForCn(activity, AgreementAndPrivacy.getUserAgreement(), AgreementAndPrivacy.getPrivacyPolicy());
        }
    }

    /**
     * Domestic variant: asks for the microphone permission group along with the agreement, shows a
     * tip string describing it, and does not mark consent as mandatory.
     */
    private static void requestCtaDialogForCn(Activity activity, String userAgreement, String privacyPolicy) {
        Intent intent = new Intent("miui.intent.action.SYSTEM_PERMISSION_DECLARE_NEW");
        intent.putExtra("all_purpose", activity.getResources().getString(R.string.miui_si_open_dialog));
        intent.putExtra("user_agreement", userAgreement);
        intent.putExtra("privacy_policy", privacyPolicy);
        intent.putExtra("mandatory_permission", false);
        intent.putExtra("runtime_perm", new String[]{"android.permission-group.MICROPHONE"});
        intent.putExtra("runtime_perm_desc", new String[]{activity.getResources().getString(R.string.si_mic_tip_title)});
        intent.setPackage("com.miui.securitycenter");
        try {
            // The literal 200 equals CTA_REQUEST_CODE. If no handler can be started, the failure
            // is logged rather than thrown, and no result will arrive.
            activity.startActivityForResult(intent, 200);
        } catch (Exception e) {
            MiuiA11yLogUtil.e(TAG, "request cta fail", e);
        }
    }

    /**
     * Global variant: marks consent as mandatory and requests no runtime permission.
     */
    private static void requestCtaDialogForGlobal(Activity activity, String userAgreement, String privacyPolicy) {
        Intent intent = new Intent("miui.intent.action.PRIVACY_DECLARE");
        intent.putExtra("purpose", activity.getResources().getString(R.string.miui_si_open_dialog));
        intent.putExtra("style", 1);
        intent.putExtra("show_locked", false);
        intent.putExtra("user_agreement", userAgreement);
        intent.putExtra("privacy_policy", privacyPolicy);
        intent.putExtra("mandatory", true);
        intent.addFlags(1);
        intent.setPackage("com.miui.securitycenter");
        try {
            activity.startActivityForResult(intent, 200);
        } catch (Exception e) {
            MiuiA11yLogUtil.e(TAG, "request cta fail", e);
        }
    }

    public static void setPermissionAllow(Context context, boolean allow) {
        if (context != null) {
            // apply() updates the in-memory value at once and writes to disk later, so an
            // immediate isPermissionAllow call sees the new value.
            getCTASharedPreferences(context).edit().putBoolean(PREF_ESR_KEY_IS_PERMISSION_ALLOW, allow).apply();
        }
    }
}
