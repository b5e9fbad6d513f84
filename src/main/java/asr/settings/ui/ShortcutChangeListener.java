/*
 * Rejects every change to the shortcut preference, so the framework never persists a new value for
 * it.
 */
package asr.settings.ui;

import androidx.preference.Preference;

public final class ShortcutChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return false;
    }
}
