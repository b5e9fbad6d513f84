/*
 * Reads and writes boolean flags in three private preference files: a CTA file that holds the
 * permission flag, the shared accessibility preferences that hold fuzzy matching, and a separate
 * file for the audio force-use flag. Each getter supplies its own default when the key is absent.
 * Each setter writes with apply, so the in-memory value changes at once while the disk write
 * happens in the background. Only the audio methods check for a null context.
 */
package com.miui.accessibility.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences utils
 */

public final class SharedPreferencesUtils {
    private static final String PREF_ESR_KEY_IS_PERMISSION_ALLOW = "pref_esr_key_is_permission_allow";
    private static final String CTA_SHA_PREF_NAME = "cta_sha_pref";
    private static final String PREF_VOICE_ACCESS_KEY_IS_PERMISSION_ALLOW =
            "pref_voice_access_key_is_permission_allow";
    public static final String FUZZY_MATCHING = "fuzzy_matching";

    private SharedPreferencesUtils() {}

    public static boolean getBooleanIsFuzzyMatching(Context appContext) {
        // Defaults to true, so fuzzy matching stays on until something stores false under this
        // key.
        return getTutorialSharedPreferences(appContext).getBoolean(FUZZY_MATCHING, true);
    }

    private static SharedPreferences getCTASharedPreferences(final Context context) {
        return context.getApplicationContext().getSharedPreferences(
                CTA_SHA_PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getTutorialSharedPreferences(final Context context) {
        return context.getSharedPreferences("com.miui.accessibility_preferences",
                Context.MODE_PRIVATE);
    }

    public static void setPermissionAllow(boolean allow, final Context context) {
        getCTASharedPreferences(context).edit().putBoolean(PREF_ESR_KEY_IS_PERMISSION_ALLOW, allow)
                .apply();
    }

    private static final String PREF_AUDIO_SET_FORCE_USE_NAME = "pref_audio_set_force_use";

    private static final String AUDIO_SET_FORCE_USE = "audio_set_force_use";

    /**
     * Get the stored audio set-force-use flag.
     *
     * @param context The context of application.
     * @return SharedPreferences value.
     */
    public static boolean getAudioSetForceUse(Context context) {
        // A null context gives false, the same answer as a flag that was never set.
        if (context == null) {
            return false;
        }
        return context.getApplicationContext()
                .getSharedPreferences(PREF_AUDIO_SET_FORCE_USE_NAME,
                        Context.MODE_PRIVATE)
                .getBoolean(AUDIO_SET_FORCE_USE, false);
    }

    /**
     * Store the audio set-force-use flag.
     *
     * @param enable  Value set by user.
     * @param context Context by which The Data being changed is stored.
     */
    public static void setAudioSetForceUse(boolean enable, Context context) {
        // A null context makes this a silent no-op, and nothing is stored.
        if (context == null) {
            return;
        }
        context.getApplicationContext()
                .getSharedPreferences(PREF_AUDIO_SET_FORCE_USE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(AUDIO_SET_FORCE_USE, enable)
                .apply();
    }
}
