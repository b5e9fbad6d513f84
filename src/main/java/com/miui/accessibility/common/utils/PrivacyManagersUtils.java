/*
 * Sends privacy consent, revocation and update checks to a remote service on a background thread
 * and interprets the replies. Each request takes a device id from DeviceIdProvider, or a fresh
 * random UUID when that is not set up, and holds the PrivacyTypographyManager class lock while it
 * calls out. International builds skip the call and use -4. Agree results are stored in the static
 * agree code, revoke results go to PrivacyManagerImp.onPrivacyRevoke, and an update reply that is
 * not an integer is read as JSON whose translation for the current locale goes to onPrivacyUpdate.
 */
package com.miui.accessibility.common.utils;

import prefs.PrivacyAgreeRequester;
import prefs.PrivacyTypographyManager;
import prefs.PrivacyRevokeRequester;

import identity.DeviceIdProvider;
import device.AppFlags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;
import java.util.UUID;

import miui.os.Build;

public class PrivacyManagersUtils {
    public static final String ACTION_PRIVACY_REVOKE = "com.miui.accessibility.action.PRIVACY_REVOKE";
    public static final String ACTION_PRIVACY_UPDATE = "com.miui.accessibility.action.PRIVACY_UPDATE";
    private static final String POLICY_NAME = "Mi-Ditto";
    private static final String TAG = "PrivacyManagersUtils";
    /**
     * Code stored by the last agree request that finished; it stays 0 until one completes.
     */
    private static int mAgreeCode;

    /**
     * Its callbacks run on the worker thread that made the request, not on the main thread.
     */
    public interface PrivacyManagerImp {
        void onPrivacyRevoke(int responseCode);

        void onPrivacyUpdate(String str);
    }

    public static int getAgreeCode() {
        return mAgreeCode;
    }

    public static void setAgreeCode(int agreeCode) {
        mAgreeCode = agreeCode;
    }

    public static String parseTranslation(String result) {
        return parseJson(result);
    }

    /**
     * True when the reply is not an integer string: "-4" or "0" count as no error, while JSON text
     * counts as an error and carries the update text.
     */
    public static boolean isResultError(String result) {
        return parseResult(result);
    }

    public static void openPrivacyPage(Activity activity, String url) {
        try {
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.addCategory("android.intent.category.DEFAULT");
            browserIntent.addCategory("android.intent.category.BROWSABLE");
            browserIntent.addFlags(268435456);
            browserIntent.setData(Uri.parse(url));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            MiuiA11yLogUtil.e(TAG, "openPrivacyPage: " + url, e);
        }
    }

    private static String parseJson(String response) {
        String translation = null;
        // The lookup key is built from the default locale, for example "zh_CN" for Chinese in
        // China.
        String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        try {
            // Newlines become <br/> because the text is later rendered with Html.fromHtml.
            // Malformed JSON, a non-object reply or a missing locale entry yields null.
            translation = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("translation").getAsJsonPrimitive(language).getAsString().replace("\n", "<br/>");
            MiuiA11yLogUtil.logDebugIfLoggable(TAG, "parseJson: " + translation);
        } catch (JsonSyntaxException | IllegalStateException | ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
        return translation;
    }

    /**
     * Only whether the text parses matters here; the parsed number itself is thrown away.
     */
    private static boolean parseResult(String result) {
        try {
            Integer.parseInt(result);
            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Posts the agree request and returns at once, so the value returned is mAgreeCode as it stood
     * before this request finished.
     */
    public static int privacyAgree(final Context context) {
        ThreadUtil.postOnNormalThread(new Runnable() {
            public void run() {
                int agreeCode;
                // Without both a supplier and a provider, each request uses a new random UUID, so
                // the id differs from call to call.
                String aid = DeviceIdProvider.sSupplier == null || DeviceIdProvider.sProvider == null ? UUID.randomUUID().toString() : DeviceIdProvider.getDeviceId(context.getApplicationContext());
                // The shared lock keeps the agree, revoke and update requests from running at the
                // same time, and assertNotMainThread enforces the worker-thread rule.
                synchronized (PrivacyTypographyManager.class) {
                    PrivacyTypographyManager.assertNotMainThread("can not request privacy agree in main thread!");
                    if (Build.IS_INTERNATIONAL_BUILD) {
                        agreeCode = -4;
                    } else {
                        // The current time in milliseconds is sent as the request token.
                        String token = String.valueOf(System.currentTimeMillis());
                        agreeCode = PrivacyAgreeRequester.requestAgree(context.getApplicationContext(), PrivacyManagersUtils.POLICY_NAME, aid, token);
                    }
                }
                PrivacyManagersUtils.setAgreeCode(agreeCode);
                MiuiA11yLogUtil.logDebugIfLoggable(PrivacyManagersUtils.TAG, "privacyAgree: " + PrivacyManagersUtils.getAgreeCode());
                ThreadUtil.quitBgThread();
            }
        });
        return mAgreeCode;
    }

    public static void privacyRevoke(final Context context, final PrivacyManagerImp listener) {
        ThreadUtil.postOnNormalThread(new Runnable() {
            public void run() {
                int revokeCode;
                String aid = DeviceIdProvider.sSupplier == null || DeviceIdProvider.sProvider == null ? UUID.randomUUID().toString() : DeviceIdProvider.getDeviceId(context.getApplicationContext());
                synchronized (PrivacyTypographyManager.class) {
                    PrivacyTypographyManager.assertNotMainThread("can not request privacy revoke in main thread!");
                    if (Build.IS_INTERNATIONAL_BUILD) {
                        revokeCode = -4;
                    } else {
                        revokeCode = PrivacyRevokeRequester.requestRevoke(context.getApplicationContext(), aid);
                    }
                }
                // When this AppFlags switch is on, it replaces whatever code came back, including
                // -4 on international builds, with 1.
                if (AppFlags.sForceRevokeSuccess) {
                    revokeCode = 1;
                }
                MiuiA11yLogUtil.logDebugIfLoggable(PrivacyManagersUtils.TAG, "privacyRevoke: " + revokeCode);
                ThreadUtil.quitBgThread();
                // Runs after quitBgThread, but still inside this runnable.
                listener.onPrivacyRevoke(revokeCode);
            }
        });
    }

    public static void requestPrivacyUpdate(final Context context, final PrivacyManagerImp listener) {
        ThreadUtil.postOnNormalThread(new Runnable() {
            public void run() {
                String result;
                String aid = DeviceIdProvider.sSupplier == null || DeviceIdProvider.sProvider == null ? UUID.randomUUID().toString() : DeviceIdProvider.getDeviceId(context.getApplicationContext());
                synchronized (PrivacyTypographyManager.class) {
                    PrivacyTypographyManager.assertNotMainThread("can not request privacy update in main thread!");
                    if (Build.IS_INTERNATIONAL_BUILD) {
                        // "-4" parses as an integer, so international builds never report an
                        // update.
                        result = String.valueOf(-4);
                    } else {
                        result = PrivacyTypographyManager.requestPrivacyUpdate(context, aid);
                    }
                }
                MiuiA11yLogUtil.logDebugIfLoggable(PrivacyManagersUtils.TAG, "requestPrivacyUpdate: " + result);
                ThreadUtil.quitBgThread();
                // A reply that is not an integer means an update is available; the listener gets
                // null when the JSON has no entry for the locale.
                if (PrivacyManagersUtils.isResultError(result)) {
                    MiuiA11yLogUtil.logDebugIfLoggable(PrivacyManagersUtils.TAG, "need update!!!");
                    listener.onPrivacyUpdate(PrivacyManagersUtils.parseTranslation(result));
                }
            }
        });
    }
}
