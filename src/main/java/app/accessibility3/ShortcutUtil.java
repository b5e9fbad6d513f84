/*
 * Manages a launcher shortcut that opens MessageActivity. It checks whether a pinned shortcut
 * already exists, and asks the launcher to pin a new one when permission 10017 is granted.
 * Otherwise it may send the user to a permission screen. Pin confirmations arrive as a broadcast
 * to ShortcutPreference.ShortcutReceiver, and buildShortcutInfo builds the same kind of shortcut
 * with a caller-chosen label and id.
 */
package app.accessibility3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.accessibility.R;
import com.miui.accessibility.asr.component.message.MessageActivity;
import com.miui.accessibility.asr.component.setttings.ShortcutPreference;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.PermissionUtils;
import com.miui.accessibility.common.utils.ToastUtils;

import java.util.List;

public final class ShortcutUtil {

    /** 创建语音转文字快捷方式 */
    public static boolean requestShortcut(Context context, boolean showPermissionSettings) {
        // Returns true at once when any pinned shortcut exists; only otherwise does it try to pin
        // one.
        if (!hasPinnedShortcut(context)) { // 尝试创建快捷方式 // 无权限弹出权限设置界面
            // Without this permission, creation is skipped entirely and control drops to the
            // settings redirect below.
            if (PermissionUtils.checkPermission(context, 10017)) { // 有权限自动创建快捷方式
                String activityAlias = MessageActivity.class.getName();
                String shortcutName = context.getResources().getString(R.string.speech_shortcuts);
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                boolean success;
                if (shortcutManager != null) {
                    try {
                        if (shortcutManager.isRequestPinShortcutSupported()) {
                            Intent shortcutTarget = new Intent(Intent.ACTION_VIEW);
                            shortcutTarget.setComponent(
                                    new ComponentName(context.getPackageName(), activityAlias));
                            // The shortcut name from resources serves as id, short label and long
                            // label, so the id depends on the current locale's resources.
                            ShortcutInfo newShortcutInfo =
                                    new ShortcutInfo.Builder(context, shortcutName)
                                            .setShortLabel(shortcutName)
                                            .setLongLabel(shortcutName)
                                            .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher))
                                            .setIntent(shortcutTarget)
                                            .build();
                            // This broadcast goes to ShortcutReceiver when the shortcut is pinned.
                            // FLAG_IMMUTABLE is required for PendingIntents on newer Android
                            // targets, and FLAG_UPDATE_CURRENT replaces the extras of an existing
                            // one with request code 0.
                            PendingIntent shortcutIntent =
                                    PendingIntent.getBroadcast(
                                            context,
                                            0,
                                            new Intent(context, ShortcutPreference.ShortcutReceiver.class),
                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // True means the launcher accepted the request, not that the user has
                            // confirmed it yet.
                            success =
                                    shortcutManager.requestPinShortcut(
                                            newShortcutInfo, shortcutIntent.getIntentSender());
                        } else {
                            success = false;
                        }
                    } catch (Exception e) {
                        // Any exception from the pin request counts as failure and falls through
                        // to the settings path.
                        MiuiA11yLogUtil.e("ShortcutUtil", "create Shortcut Fail");
                        success = false;
                    }
                } else {
                    success = false;
                }
                if (success) { // 创建成功
                    ToastUtils.show(context, R.string.create_shortcut_success);
                    return true;
                }
            }
            // Reached when pinning failed or permission is missing. The redirect needs an Activity
            // context, but the log below runs for any context whenever the flag is set.
            if (showPermissionSettings) {
                if (context instanceof Activity) { // 打开语音转文字快捷方式权限设置界面
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", context.getPackageName());
                    // Opens a dedicated permission editor when some activity resolves the intent;
                    // otherwise it opens the system app-details screen for this package. Each path
                    // shows its own toast.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        ToastUtils.show(context, R.string.permission_create_shortcut_tip_1);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.show(context, R.string.permission_create_shortcut_tip);
                        Intent intentAllPermissionSettings =
                                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intentAllPermissionSettings.setData(
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intentAllPermissionSettings);
                    }
                }
                MiuiA11yLogUtil.e("ShortcutUtil", "No shortcut permission");
            }
            // False also covers the case where a permission screen was shown, since nothing was
            // pinned.
            return false;
        }
        return true;
    }

    /**
     * The id falls back to the label when id is null or empty; for example, label "Speech" with id
     * "" yields a shortcut whose id is "Speech".
     */
    public static ShortcutInfo buildShortcutInfo(Context context, String label, String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ComponentName componentName =
                new ComponentName(context.getPackageName(), MessageActivity.class.getName());
        intent.setComponent(componentName);
        return new ShortcutInfo.Builder(context, TextUtils.isEmpty(id) ? label : id)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher))
                .setIntent(intent)
                .build();
    }

    /** 当前是否已经添加了语音转文字快捷方式 */
    public static boolean hasPinnedShortcut(Context context) {
        String shortcutName = context.getString(R.string.speech_shortcuts);
        boolean hasPinnedShortcut = false;
        ShortcutManager shortcutManager =
                (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        // Only this app's pinned shortcuts are returned. The result is true when any of them has a
        // non-empty id, and the id is not matched against a particular name.
        List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
        for (ShortcutInfo shortcutInfo : pinnedShortcuts) {
            if (!TextUtils.isEmpty(shortcutInfo.getId())) hasPinnedShortcut = true;
        }
        return hasPinnedShortcut;
    }
}
