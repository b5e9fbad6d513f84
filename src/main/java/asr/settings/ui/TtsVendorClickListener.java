/*
 * Opens a single-choice dialog of TTS vendor labels with the stored vendor type preselected, and
 * keeps it in the fragment's ttsVendorDialog field. A click while that dialog is showing is
 * consumed without opening another. The vendor array is the one the fragment used for its summary,
 * and TtsVendorDialogListener reads it back through this listener. That way the stored index, the
 * summary and the dialog rows all use the same labels.
 */
package asr.settings.ui;

import androidx.preference.Preference;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

import miuix.appcompat.app.AlertDialog;

public final class TtsVendorClickListener implements Preference.OnPreferenceClickListener {
    public final AsrSettingsFragment fragment;
    public final String[] vendors;

    public TtsVendorClickListener(AsrSettingsFragment asrSettingsFragment, String[] strArr) {
        this.fragment = asrSettingsFragment;
        this.vendors = strArr;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        if (this.fragment.ttsVendorDialog != null && this.fragment.ttsVendorDialog.isShowing()) {
            return true;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.fragment.getContext());
        dialogBuilder.setTitle(this.fragment.getResources().getString(2131821429));
        dialogBuilder.setSingleChoiceItems(this.vendors, SettingsStore.getTtsVendorType(), new TtsVendorDialogListener(this));
        dialogBuilder.setNegativeButton(android.R.string.cancel, new TtsVendorCancelListener());
        this.fragment.ttsVendorDialog = dialogBuilder.create();
        this.fragment.ttsVendorDialog.show();
        return true;
    }
}
