/*
 * Static-only facade for statistics calls: page start and end, preference clicks and values,
 * switches, count events, exceptions and setup options. Only checkEventName and isMonkeyRunning
 * compute anything. Every other method has an empty body, so a call returns at once and changes no
 * state.
 */
package com.miui.accessibility.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import k8.a_2;

public class MiStatInterfaceUtils {

    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private MiStatInterfaceUtils() {
    }

    private static final String TAG = "MiStatInterfaceUtils";

    private static final String TRACK_EVENT_EXCEPTION = "trackEvent exception";

    private static final String APP_TOKEN = "YOUR_MISTAT_APP_TOKEN";

    private static final String APP_ID = "YOUR_MISTAT_APP_ID";

    private static String PREFIX;

    private static final String DELIMITER = "_";

    /**
     * A valid name starts with an ASCII letter, followed only by letters, digits or underscores.
     */
    private static final String EVENT_NAME_EXPRESSION = "^[a-zA-Z][a-zA-Z0-9_]*$";

    /**
     * Used as an exclusive bound in checkEventName, so the longest accepted name has 63
     * characters.
     */
    private static final int EVENT_NAME_MAX_LENGTH = 64;

    private static AtomicBoolean sInited = new AtomicBoolean(false);

    public static final void initMiStatistics(Context context) {
    }

    public static void setPrefix(String prefix) {
    }

    /**
     * TextUtils.isEmpty rejects both null and an empty string first, so the regex never runs on
     * null. For example, "1click" fails the first-letter rule, "page_open" passes, and a
     * well-formed 64-character name fails only the length check.
     */
    private static boolean checkEventName(String eventName) {
        return !TextUtils.isEmpty(eventName)
                && eventName.matches(EVENT_NAME_EXPRESSION)
                && eventName.length() < EVENT_NAME_MAX_LENGTH;
    }

    public static void trackPageStart(String page) {
    }

    public static void trackPageEnd(String page) {
    }

    public static void trackPageEnd(String page, a_2 params) {
    }

    public static void trackPreferenceClick(String category, String key) {
    }

    public static void trackPreferenceValue(String key, String value) {
    }

    public static void trackEvent(String event) {
    }

    public static void trackEvent(String event, a_2 params) {
    }

    public static void trackEvent(String label, String event) {
    }

    public static void trackEvent(String label, String event, a_2 params) {
    }

    public static void trackSwitchEvent(String category, boolean value) {
    }

    public static void recordCountEvent(String category, String event) {
    }

    public static void recordCountEventAnonymous(String category, String event) {
    }

    public static void recordCountEvent(String category, String event, Map<String, String> infos) {
    }

    public static void trackException(Throwable e) {
    }

    public static void trackException(Throwable e, String message) {
    }

    public static void recordException(Throwable e) {
    }

    public static void recordException(Throwable e, String message) {
    }

    private static void enableExceptionCatcher(boolean enbale) {
    }

    private static void setUseSystemUploadingService(boolean use) {
    }

    private static void setDebugModeEnabled(boolean debug) {
    }

    private static void setUploadNetworkType() {
    }

    private static void setInternationalRegion() {
    }

    private static void initialize(Context context) {
    }

    /**
     * ActivityManager.isUserAMonkey reports whether the user interface is currently being driven
     * by the monkey test tool.
     */
    private static boolean isMonkeyRunning() {
        return ActivityManager.isUserAMonkey();
    }
}
