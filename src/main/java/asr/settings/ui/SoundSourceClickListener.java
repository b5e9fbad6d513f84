/*
 * Opens a single-choice dialog of sound sources with the stored audio source index preselected,
 * and keeps it in the fragment's soundSourceDialog field. A click while that dialog is showing is
 * consumed without opening a second one. SoundSourceDialogListener receives the same string array,
 * so each chosen index maps to the label shown on its row. The fragment's onStop dismisses and
 * clears the dialog.
 */
package asr.settings.ui;

import androidx.preference.Preference;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

import miuix.appcompat.app.AlertDialog;

public final class SoundSourceClickListener implements Preference.OnPreferenceClickListener {
    public final AsrSettingsFragment fragment;

    public SoundSourceClickListener(AsrSettingsFragment asrSettingsFragment) {
        this.fragment = asrSettingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        if (this.fragment.soundSourceDialog != null && this.fragment.soundSourceDialog.isShowing()) {
            return true;
        }
        String[] stringArray = this.fragment.getResources().getStringArray(2130903079);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        dialogBuilder.setTitle(this.fragment.getResources().getString(2131821223));
        dialogBuilder.setSingleChoiceItems(stringArray, SettingsStore.getAudioSource(), new SoundSourceDialogListener(this, stringArray));
        dialogBuilder.setNegativeButton(android.R.string.cancel, new SoundSourceCancelListener());
        this.fragment.soundSourceDialog = dialogBuilder.create();
        this.fragment.soundSourceDialog.show();
        return true;
    }
}
