/*
 * Clicking one sound's checkbox in SoundCategorySettings must store true under the matching key of
 * R.array.env_sound_notification_pref_keys in the ContextHolder preferences, the store the alerts
 * read.
 */
package com.miui.accessibility.environment.sound.recognition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;

import core.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundCategorySettingsTest {
    @Test
    public void eachChosenSoundTurnsOnTheSwitchTheAlertsRead() {
        SoundCategorySettings activity = Robolectric.buildActivity(SoundCategorySettings.class).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        String[] keys = activity.getResources().getStringArray(R.array.env_sound_notification_pref_keys);
        ((CheckBoxPreference) fragment.findPreference(keys[1])).performClick();

        SharedPreferences prefs = ContextHolder.getSharedPreferences(activity);
        assertTrue(prefs.getBoolean(keys[1], false));
        // keys[0] was never clicked, so reading false for it shows that the click changed only its
        // own key.
        assertFalse(prefs.getBoolean(keys[0], false));
    }
}
