/*
 * Gathers runtime-permission, app-op and overlay checks together with the privacy consent dialogs
 * of the app. Static helpers read permission state through checkSelfPermission, reflective
 * AppOpsManager calls or a content provider call. In invisible mode, a Secure setting, they report
 * permissions as missing and request every one again. The privacy update dialog and its confirm
 * dialog chain into each other and end either in PrivacyManagersUtils.privacyAgree or in killing
 * the process. The singleton instance owns the revoke-authorization dialog and its countdown timer
 * as shared state, so showRevokeAuthorizationDialog, clearCountdownTimer and releaseDialog must
 * all be called on that same instance.
 */
package com.miui.accessibility.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Process;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.miui.accessibility.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

import miuix.appcompat.app.AlertDialog;

public class PermissionUtils {
    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older devices
     * only audio recording is asked for.
     */
    private static String[] RUNTIME_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS}
            : new String[]{Manifest.permission.RECORD_AUDIO};
    public static final String KEY_INVISIBLE_MODE_STATE = "key_invisible_mode_state";
    public static final int OP_BACKGROUND_START_ACTIVITY = 10021;
    public static final int OP_SHORTCUT = 10017;
    public static final int OVERLAY_PERMISSION_REQUESTCODE = 1101;
    public static final int PERMISSION_FLAG_ASK = 1;
    public static final int PERMISSION_FLAG_DENIED = -1;
    public static final int PERMISSION_FLAG_FOREGROUND = 2;
    public static final int PERMISSION_FLAG_GRANTED = 0;
    private static final int REQUEST_CODE = 1;
    private static final String TAG = "PermissionUtils";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile PermissionUtils mInstance;
    /**
     * Drives the ten-second lockout of the revoke button; it is null whenever no countdown is
     * pending.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Held so that the timer callbacks and releaseDialog can reach the current dialog; each new
     * showRevokeAuthorizationDialog replaces it.
     */
    private AlertDialog mRevokeAuthorizationDialog;

    /**
     * Returns true only when every listed permission is granted, or when the sole missing one is
     * WRITE_CONTACTS; a null context or invisible mode gives false.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        int i;
        if (context == null) {
            return false;
        }
        // In invisible mode permissions count as missing even when granted, which matches the
        // re-request rule in requestMultiplePermissions.
        if (isInvisibleMode(context)) {
            return false;
        }
        ArrayList<String> lackedPermission = new ArrayList<>();
        int length = permissions.length;
        for (i = 0; i < length; i++) {
            if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(permissions[i]);
            }
        }
        // A lone missing WRITE_CONTACTS does not count: for {RECORD_AUDIO, WRITE_CONTACTS} with
        // only contacts denied the list holds one entry and the result is true, while with both
        // denied it holds two and the result is false.
        if (lackedPermission.size() == 1 && Manifest.permission.WRITE_CONTACTS.equals(lackedPermission.iterator().next())) {
            return true;
        }
        return lackedPermission.size() == 0;
    }

    /**
     * Requests only the entries of RUNTIME_PERMISSIONS that are missing; when nothing is missing
     * no system prompt is shown.
     */
    public static void requestMultiplePermissions(Activity activity) {
        if (activity == null) {
            return;
        }
        ArrayList<String> lackedPermission = new ArrayList<>();
        for (String str : RUNTIME_PERMISSIONS) {
            // In invisible mode every permission is requested again, even one already granted.
            if (activity.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED || isInvisibleMode(activity)) {
                lackedPermission.add(str);
            }
        }
        if (!lackedPermission.isEmpty()) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1 equals REQUEST_CODE; the outcome arrives in the activity's
            // onRequestPermissionsResult.
            activity.requestPermissions(requestPermissions, 1);
        }
    }

    /**
     * Applies the same rules as checkPermissions(Context, String[]) to the RUNTIME_PERMISSIONS
     * list.
     */
    public static boolean checkPermissions(Context context) {
        if (context == null) {
            return false;
        }
        if (isInvisibleMode(context)) {
            return false;
        }
        String[] strArr = RUNTIME_PERMISSIONS;
        ArrayList<String> lackedPermission = new ArrayList<>();
        for (String permission : strArr) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(permission);
            }
        }
        if (lackedPermission.size() == 1 && Manifest.permission.WRITE_CONTACTS.equals(lackedPermission.iterator().next())) {
            return true;
        }
        return lackedPermission.size() == 0;
    }

    /**
     * Works like the one-argument overload, but on a list supplied by the caller.
     */
    public static void requestMultiplePermissions(Activity activity, String[] permissions) {
        int i;
        if (activity == null) {
            return;
        }
        ArrayList<String> lackedPermission = new ArrayList<>();
        int length = permissions.length;
        for (i = 0; i < length; i++) {
            if (activity.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED || isInvisibleMode(activity)) {
                lackedPermission.add(permissions[i]);
            }
        }
        if (!lackedPermission.isEmpty()) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1);
        }
    }

    private PermissionUtils() {
    }

    /**
     * Static accessor through which the countdown callbacks read the dialog of the given instance
     * at the moment they run.
     */
    public static AlertDialog getRevokeAuthorizationDialog(PermissionUtils permissionUtils) {
        return permissionUtils.mRevokeAuthorizationDialog;
    }

    public static void showPrivacyUpdateConfirm(Context context, AlertDialog mPrivacyUpdateConfirmDialog, String url) {
        showPrivacyUpdateConfirmDialog(context, mPrivacyUpdateConfirmDialog, url);
    }

    /**
     * Calls AppOpsManager's hidden checkOp(op, uid, package) through reflection, so op codes
     * outside the public API can be checked; the result is true only when the returned mode is 0,
     * MODE_ALLOWED.
     */
    public static boolean checkPermission(Context context, int op) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // stays non-allowed when the hidden checkOp call is unavailable
        int mode = 3;
        try {
            Class<?> clazz = Class.forName("android.app.AppOpsManager");
            Method method = clazz.getDeclaredMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            method.setAccessible(true);
            // Binder.getCallingUid gives the caller's uid during a binder transaction and this
            // process's own uid otherwise.
            mode = (Integer) method.invoke(appOpsManager, op, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
        }
        return mode == 0;
    }

    /**
     * True only when the usage-stats app op is MODE_ALLOWED for this app's uid; checkOpNoThrow
     * returns an error mode where checkOp would throw.
     */
    public static boolean checkPermissionToReadNetworkStats(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int uid = Process.myUid();
        return appOpsManager.checkOpNoThrow("android:get_usage_stats", uid, context.getPackageName()) == 0;
    }

    /**
     * Builds the consent dialog that both privacy dialogs share. Its positive button records
     * consent in tracking and starts the background agree request; the negative text and action
     * come from the caller.
     */
    private static AlertDialog getAlertDialog(final Context context, String title, Spanned message, String negativeString, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.GreenButtonTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.agree), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                OneTrackUtils.getInstance(context).setCtaTrack(true);
                PrivacyManagersUtils.privacyAgree(context);
            }
        });
        builder.setNegativeButton(negativeString, onClickListener);
        return builder.create();
    }

    /**
     * Lazy singleton with double-checked locking, so the lock is taken only while the instance is
     * still null.
     */
    public static PermissionUtils getInstance() {
        if (mInstance == null) {
            synchronized (PermissionUtils.class) {
                if (mInstance == null) {
                    mInstance = new PermissionUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Asks a content provider for the state of one permission and returns the "flag" int from the
     * reply bundle, or -2 when the call yields no bundle. Bundle.getInt defaults to 0, so a bundle
     * without "flag" reads as PERMISSION_FLAG_GRANTED.
     */
    public static int getPermissionStatus(Context context, String permissionName) {
        Bundle args = new Bundle();
        args.putString("permissionName", permissionName);
        Bundle result = context.getContentResolver().call(Uri.parse("content://com.lbe.security.miui.autostartmgr"), "getPermissionState", null, args);
        if (result != null) {
            return result.getInt("flag");
        }
        return -2;
    }

    /**
     * Reads the OP_SYSTEM_ALERT_WINDOW code from AppOpsManager and passes it to checkOp, both by
     * reflection; any exception is logged and treated as no permission.
     */
    public static boolean hasFloatWindowPermission(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Integer opPlayAudio = (Integer) AppOpsManager.class.getField("OP_SYSTEM_ALERT_WINDOW").get(null);
            Method method = AppOpsManager.class.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            return ((Integer) method.invoke(appOpsManager, new Object[]{opPlayAudio, Integer.valueOf(Binder.getCallingUid()), context.getPackageName()})).intValue() == 0;
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
            return false;
        }
    }

    public static boolean isInvisibleMode(Context context) {
        if (context == null) {
            return false;
        }
        // The flag is on only for the value 1; a missing setting falls back to 0, which means off.
        return Settings.Secure.getInt(context.getContentResolver(), "key_invisible_mode_state", 0) == 1;
    }

    /**
     * Opens the overlay permission page for this package; the NEW_TASK flag lets a non-activity
     * context start it. A missing settings screen is only logged.
     */
    public static void jumpToAlertWindowSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Opens the same page with request code 1101, the value of OVERLAY_PERMISSION_REQUESTCODE, so
     * that the result can be matched in onActivityResult.
     */
    public static void requestAlertWindowPermission(Activity activity) {
        try {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 1101);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Shows a dialog that only its buttons can close and makes the links in its HTML message
     * tappable; any failure while showing is only printed.
     */
    private static void showDialog(AlertDialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            TextView message = dialog.getMessageView();
            if (message != null) {
                // Without LinkMovementMethod, the link spans produced by Html.fromHtml would show
                // but would not respond to taps.
                message.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the update flow: the message embeds the policy url, Agree sends consent and
     * Exit ends this app's process.
     */
    private static void showPrivacyUpdateConfirmDialog(Context context, AlertDialog dialog, String url) {
        Resources res = context.getResources();
        showDialog(getAlertDialog(context, res.getString(R.string.privacy_remind), Html.fromHtml(res.getString(R.string.privacy_remind_p, url), Html.FROM_HTML_MODE_LEGACY), res.getString(R.string.exit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Killing the process is the result of declining the policy a second time.
                Process.killProcess(Process.myPid());
            }
        }));
    }

    /**
     * First step of the update flow: the message is built from content and then url. Disagree
     * opens the confirm dialog, so the user has to decline twice before the app exits, while Agree
     * sends consent at once.
     */
    @SuppressLint({"StringFormatMatches"})
    public static void showPrivacyUpdateDialog(Context context, AlertDialog dialog, String url, String content, AlertDialog mPrivacyUpdateConfirmDialog) {
        Resources res = context.getResources();
        Spanned fromHtml = Html.fromHtml(res.getString(R.string.privacy_update_p, content, url), Html.FROM_HTML_MODE_LEGACY);
        // Final copies that the anonymous listener captures.
        final AlertDialog confirmDialog = mPrivacyUpdateConfirmDialog;
        final Context dialogContext = context;
        final String privacyUrl = url;
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.showPrivacyUpdateConfirm(dialogContext, confirmDialog, privacyUrl);
            }
        };
        showDialog(getAlertDialog(context, res.getString(R.string.privacy_update), fromHtml, res.getString(R.string.disagree), negativeListener));
    }

    /**
     * Opens the system app-permission editor for this package. There is no catch here, so an
     * intent that cannot be resolved throws ActivityNotFoundException to the caller.
     */
    public static void startNewAppPermsManager(Context context) {
        Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        localIntent.putExtra("extra_pkgname", context.getPackageName());
        context.startActivity(localIntent);
    }

    /**
     * Cancels and drops the countdown so that it fires no further ticks; with no timer present the
     * call does nothing.
     */
    public void clearCountdownTimer() {
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }

    /**
     * Full teardown: stops the countdown, dismisses the revoke dialog if it is visible and clears
     * the reference, so the next showRevokeAuthorizationDialog builds a fresh dialog.
     */
    public void releaseDialog() {
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.mCountDownTimer = null;
        }
        Dialog dialog = this.mRevokeAuthorizationDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    this.mRevokeAuthorizationDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.mRevokeAuthorizationDialog = null;
        }
    }

    /**
     * One-button information dialog; a null context shows nothing and a failure while showing is
     * only printed.
     */
    public void showAlertDialog(Context context, String title, String message) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.GreenButtonTheme);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.check), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        try {
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the revoke dialog unless one is already visible or the context is null. The revoke
     * button stays disabled behind a ten-second countdown, and onFinish enables it to send the
     * revoke request.
     */
    public void showRevokeAuthorizationDialog(Context context, final PrivacyManagersUtils.PrivacyManagerImp listener) {
        Dialog dialog = this.mRevokeAuthorizationDialog;
        if ((dialog == null || !dialog.isShowing()) && context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.GreenButtonTheme);
            builder.setTitle(R.string.revoke_authorization_title);
            // The message format takes three arguments, and each one is filled with the same
            // privacy_control string.
            builder.setMessage(context.getResources().getString(R.string.revoke_authorization_message, new Object[]{context.getResources().getString(R.string.privacy_control), context.getResources().getString(R.string.privacy_control), context.getResources().getString(R.string.privacy_control)}));
            builder.setPositiveButton(R.string.revoke_authorization_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    PermissionUtils.this.clearCountdownTimer();
                    dialog.dismiss();
                }
            });
            // No listener is set here; onFinish attaches a click listener to the button once the
            // countdown ends.
            builder.setNegativeButton(R.string.revoke_authorization_positive_button_countdown, (DialogInterface.OnClickListener) null);
            this.mRevokeAuthorizationDialog = builder.create();
            // A weak reference keeps the timer from holding the caller's context alive; the
            // callbacks stop as soon as it has been collected.
            final WeakReference<Context> weakContext = new WeakReference<>(context);
            // Cancels any timer left from an earlier dialog so that two countdowns never edit the
            // buttons at the same time.
            clearCountdownTimer();
            // Runs for 10000 ms in total and ticks every 1000 ms.
            this.mCountDownTimer = new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        Context currentContext = weakContext.get();
                        if (currentContext == null) {
                            cancel();
                            return;
                        }
                        // The label rounds up: with 9400 ms left, second is 9 and the button shows
                        // 10.
                        int second = (int) (millisUntilFinished / 1000);
                        if (PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this) != null) {
                            PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this).getButton(DialogInterface.BUTTON_NEGATIVE).setText(currentContext.getResources().getString(R.string.revoke_authorization_positive_button_countdown, new Object[]{Integer.valueOf(second + 1)}));
                            // The button is disabled again on every tick and enabled only in
                            // onFinish.
                            PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this).getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                    try {
                        final Context currentContext = weakContext.get();
                        if (currentContext == null) {
                            // The context is gone, so everything is torn down instead of updating
                            // the buttons.
                            PermissionUtils.this.releaseDialog();
                        } else if (PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this) != null) {
                            PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this).getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.revoke_authorization_revoke);
                            View button = PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this).getButton(DialogInterface.BUTTON_NEGATIVE);
                            if (button != null) {
                                button.setEnabled(true);
                                // The listener is set on the button view itself, and the dialog is
                                // dismissed explicitly at the end of both branches.
                                button.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        // When offline, a failure notice is shown instead of
                                        // sending the request; when online, the revoke request
                                        // runs in the background and reports to listener.
                                        if (!NetUtils.isNetworkConnected(currentContext)) {
                                            PermissionUtils.this.showAlertDialog(currentContext, currentContext.getResources().getString(R.string.withdraw_fail), currentContext.getResources().getString(R.string.withdraw_fail_content));
                                        } else {
                                            // The application context is passed so that the
                                            // background request does not hold the dialog's
                                            // context.
                                            PrivacyManagersUtils.privacyRevoke(currentContext.getApplicationContext(), listener);
                                        }
                                        PermissionUtils.getRevokeAuthorizationDialog(PermissionUtils.this).dismiss();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            this.mRevokeAuthorizationDialog.setCanceledOnTouchOutside(false);
            try {
                // If showing fails, the timer is cleared and never started, so no callback can
                // touch a dialog that never appeared.
                this.mRevokeAuthorizationDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                clearCountdownTimer();
                return;
            }
            // The timer starts only after show has succeeded, so the first tick finds the negative
            // button in place.
            CountDownTimer countDownTimer = this.mCountDownTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Fixed-text notice that a withdrawal failed, with a single button that dismisses it.
     */
    public void showWithdrawFailAlertDialog(Context context) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.GreenButtonTheme);
        builder.setTitle(R.string.withdraw_fail_title);
        builder.setMessage(R.string.withdraw_fail_message);
        builder.setPositiveButton(context.getResources().getString(R.string.check), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        try {
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
