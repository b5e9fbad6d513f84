package com.miui.accessibility.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * Reads and writes the list of enabled accessibility services (Secure
 * enabled_accessibility_services, entries joined by ':') and reads the text of events and nodes.
 */
public final class AccessibilityUtils {
    private static final String TAG = "AccessibilityUtils";
    private static final char SEPARATOR = ':';
    private static final String TALKBACK_PACKAGE = "com.google.android.marvin.talkback";
    private static final ComponentName IXSALIX = ComponentName.unflattenFromString(
            "com.miui.accessibility/com.miui.accessibility.ixsalix.IxsaLixAccessibilityService");
    private static final ComponentName ENV_SOUND_RECOGNITION = ComponentName.unflattenFromString(
            "com.miui.accessibility/com.miui.accessibility.environment.sound.recognition.EnvSoundRecognitionService");

    private AccessibilityUtils() {
    }

    /**
     * Adds the service to, or removes it from, the enabled list; the other services stay as they
     * were. Turning one on also switches accessibility on.
     */
    public static void setAccessibilityServiceState(Context context, ComponentName service, boolean enabled) {
        StringBuilder list = new StringBuilder();
        for (String entry : getEnabledServices(context)) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (name == null || !name.equals(service)) {
                appendEntry(list, entry);
            }
        }
        if (enabled) {
            appendEntry(list, service.flattenToString());
        }
        MiuiA11yLogUtil.logDebugIfLoggable(TAG, "setAccessibilityServiceState " + service + " " + enabled);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, list.toString());
        if (enabled) {
            Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        }
    }

    public static boolean isIxsaLixOn(Context context) {
        return isServiceEnabled(context, IXSALIX);
    }

    public static boolean isEnvSoundRecognition(Context context) {
        return isServiceEnabled(context, ENV_SOUND_RECOGNITION);
    }

    /**
     * True while a TalkBack service is in the enabled list and accessibility is on.
     */
    public static boolean isTalkBackActive(Context context) {
        if (context == null || Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        for (String entry : getEnabledServices(context)) {
            ComponentName name = ComponentName.unflattenFromString(entry);
            if (name != null && TALKBACK_PACKAGE.equals(name.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the flag that AiFloatWindowService.isCustomInstructionEditing reads.
     */
    public static void setCustomInstructionState(Context context, boolean editing) {
        context.getSharedPreferences("custom_instruction_state", Context.MODE_PRIVATE).edit()
                .putBoolean("custom_instruction_edit", editing).apply();
    }

    /**
     * The event's texts joined, or its content description when it has no text; never null, as
     * callers call toString() on it.
     */
    public static CharSequence getEventTextOrDescription(AccessibilityEvent event) {
        CharSequence text = joinTexts(event.getText());
        CharSequence description = event.getContentDescription();
        return text.length() == 0 && description != null ? description : text;
    }

    /**
     * All the event's texts and its content description, joined by spaces.
     */
    public static CharSequence getEventAggregateText(AccessibilityEvent event) {
        StringBuilder builder = new StringBuilder();
        appendWord(builder, joinTexts(event.getText()));
        appendWord(builder, event.getContentDescription());
        return builder.toString();
    }

    /**
     * The node's text, or its content description when it has no text; null for a null node.
     */
    public static CharSequence getNodeText(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        CharSequence text = node.getText();
        return TextUtils.isEmpty(text) ? node.getContentDescription() : text;
    }

    public static int getNodeWidth(AccessibilityNodeInfo node) {
        Rect bounds = new Rect();
        node.getBoundsInScreen(bounds);
        return bounds.width();
    }

    /**
     * Whether the node offers the action, given by its id (e.g. AccessibilityNodeInfo.ACTION_CLICK).
     */
    public static boolean supportsAction(AccessibilityNodeInfo node, int action) {
        if (node == null) {
            return false;
        }
        for (AccessibilityNodeInfo.AccessibilityAction item : node.getActionList()) {
            if (item.getId() == action) {
                return true;
            }
        }
        return false;
    }

    private static boolean isServiceEnabled(Context context, ComponentName service) {
        for (String entry : getEnabledServices(context)) {
            if (service.equals(ComponentName.unflattenFromString(entry))) {
                return true;
            }
        }
        return false;
    }

    private static String[] getEnabledServices(Context context) {
        String value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return TextUtils.isEmpty(value) ? new String[0] : TextUtils.split(value, String.valueOf(SEPARATOR));
    }

    private static void appendEntry(StringBuilder list, String entry) {
        if (TextUtils.isEmpty(entry)) {
            return;
        }
        if (list.length() > 0) {
            list.append(SEPARATOR);
        }
        list.append(entry);
    }

    private static CharSequence joinTexts(List<CharSequence> texts) {
        StringBuilder builder = new StringBuilder();
        for (CharSequence text : texts) {
            appendWord(builder, text);
        }
        return builder.toString();
    }

    private static void appendWord(StringBuilder builder, CharSequence word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append(word);
    }
}
