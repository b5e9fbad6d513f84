/*
 * Applies a TTS vendor choice. The index i selects the summary label from the click listener's
 * vendors array and is stored as tts_vendor_type_setting under the SettingsStore class lock. When
 * the service is bound, i is also passed to setMode; a RemoteException is printed and the stored
 * choice stays. For example, picking the third row stores 2 and shows vendors[2]. The dialog is
 * dismissed after all updates.
 */
package asr.settings.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.RemoteException;
import android.util.ArrayMap;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

import miuix.preference.TextPreference;

public final class TtsVendorDialogListener implements DialogInterface.OnClickListener {
    public final TtsVendorClickListener clickListener;

    public TtsVendorDialogListener(TtsVendorClickListener ttsVendorClickListener) {
        this.clickListener = ttsVendorClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextPreference textPreference = this.clickListener.fragment.ttsVendorPreference;
        String[] strArr = this.clickListener.vendors;
        textPreference.setText(strArr[i]);
        Context context = this.clickListener.fragment.getContext();
        ArrayMap settingsCache = SettingsStore.keyTypes;
        synchronized (SettingsStore.class) {
            SettingsStore.putSetting(context, "tts_vendor_type_setting", i);
        }
        if (this.clickListener.fragment.speechService != null) {
            try {
                this.clickListener.fragment.speechService.setMode(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        dialogInterface.dismiss();
    }
}
