package asr.settings.ui;

import androidx.preference.Preference;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

import miuix.appcompat.app.i_2;

/**
 * Opens the vendor choice dialog once, with the stored vendor type pre-checked, and reuses the
 * labels passed in at construction.
 */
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
        i_2.a_2 dialogBuilder = new i_2.a_2(this.fragment.y());
        dialogBuilder.v(this.fragment.B().getString(2131821429));
        dialogBuilder.t(this.vendors, SettingsStore.getTtsVendorType(), new TtsVendorDialogListener(this));
        dialogBuilder.l(android.R.string.cancel, new TtsVendorCancelListener());
        this.fragment.ttsVendorDialog = dialogBuilder.a();
        this.fragment.ttsVendorDialog.show();
        return true;
    }
}
