/*
 * Opens the activity named by a clicked preference's intent, and reports whether the click was
 * handled here.
 */
package asr.settings.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.preference.Preference;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;

/**
 * Starts the intent a settings entry carries (introduction, feedback); a missing handler is only
 * logged.
 */
public final class PreferenceIntentListener implements Preference.OnPreferenceClickListener {
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = preference.getIntent();
        if (intent == null) {
            // Returning false marks the click as not handled, since there is no intent to start.
            return false;
        }
        try {
            preference.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MiuiA11yLogUtil.e("AsrSettings", "no activity for " + intent.getAction());
        }
        // True even when no activity matched, so the click counts as consumed either way.
        return true;
    }
}
