/*
 * Responds to a change in the sound source radio group. It starts the transparent activity through
 * ScreenUtils and maps the checked button to source 0 or 1. It then stores the value, passes it to
 * the recognize manager and updates the float window's caption tips.
 */
package com.miui.accessibility.asr.component.floatwindow;

import floatwindow.helpers.ScreenUtils;

import android.content.Context;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.widget.RadioGroup;

import com.miui.accessibility.asr.component.setttings.SettingsStore;

public final class RadioCheckedListener
        implements RadioGroup.OnCheckedChangeListener {
    public final CaptionSettingsView captionSettingsView;

    public RadioCheckedListener(CaptionSettingsView captionSettingsView) {
        this.captionSettingsView = captionSettingsView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int soundSource;
        CaptionSettingsView captionSettingsView = this.captionSettingsView;
        Context context = captionSettingsView.getContext();
        // Started on every change, even when no listener is set.
        ScreenUtils.startTransparentActivity(context);
        if (captionSettingsView.captionSettingsListener != null) {
            // Only this one button id maps to 0; any other checked id, including -1 when the
            // selection is cleared, maps to 1.
            if (checkedId == 2131361980) {
                soundSource = 0;
            } else {
                soundSource = 1;
            }
            FloatWindowService captionSettingsListener = (FloatWindowService) captionSettingsView.captionSettingsListener;
            ArrayMap cache = SettingsStore.keyTypes;
            // The write runs under the SettingsStore class lock.
            synchronized (SettingsStore.class) {
                SettingsStore.putSetting(captionSettingsListener, "audio_source_setting", soundSource);
            }
            // Without a recognize manager the setting is stored but not applied, and the tips stay
            // as they were. A RemoteException from setOption is printed, and the tips are still
            // updated.
            if (captionSettingsListener.mRecognizeManager != null) {
                try {
                    captionSettingsListener.mRecognizeManager.setOption(soundSource, false);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (captionSettingsListener.mFloatWindow != null) {
                    captionSettingsListener.mFloatWindow.setCaptionTips(soundSource);
                }
            }
        }
    }
}
