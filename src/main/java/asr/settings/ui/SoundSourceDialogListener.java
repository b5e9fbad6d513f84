/*
 * Applies a sound source choice, with the index i driving every update. Index 1 checks the
 * force-speaker box and any other index unchecks it. The summary shows sources[i], and i is stored
 * as audio_source_setting under the SettingsStore class lock. When the service is bound,
 * setOption(i, true) pushes the choice; a RemoteException is printed and the stored value stays.
 * The dialog is dismissed only after all updates.
 */
package asr.settings.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.RemoteException;
import android.util.ArrayMap;

import androidx.preference.CheckBoxPreference;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

public final class SoundSourceDialogListener implements DialogInterface.OnClickListener {
    public final String[] sources;
    public final SoundSourceClickListener clickListener;

    public SoundSourceDialogListener(SoundSourceClickListener soundSourceClickListener, String[] strArr) {
        this.clickListener = soundSourceClickListener;
        this.sources = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CheckBoxPreference forceSpeaker = this.clickListener.fragment.forceSpeakerPreference;
        // Example: picking row 1 checks the box and stores 1, while picking row 0 unchecks it and
        // stores 0.
        boolean state = i == 1;
        if (forceSpeaker.isChecked() != state) {
            forceSpeaker.setChecked(state);
        }
        this.clickListener.fragment.soundSourcePreference.setText(this.sources[i]);
        Context context = this.clickListener.fragment.getContext();
        ArrayMap settingsCache = SettingsStore.keyTypes;
        synchronized (SettingsStore.class) {
            SettingsStore.putSetting(context, "audio_source_setting", i);
        }
        if (this.clickListener.fragment.speechService != null) {
            try {
                this.clickListener.fragment.speechService.setOption(i, true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        dialogInterface.dismiss();
    }
}
