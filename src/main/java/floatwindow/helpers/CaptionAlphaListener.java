/*
 * Passes each seek bar progress value straight to the caption window's alpha setter, with no
 * scaling; fromUser is ignored, so programmatic changes apply too.
 */
package floatwindow.helpers;

import android.widget.SeekBar;

import com.miui.accessibility.asr.component.floatwindow.CaptionSettingsView;

public final class CaptionAlphaListener implements SeekBar.OnSeekBarChangeListener {

    public final CaptionSettingsView settingsView;

    public CaptionAlphaListener(CaptionSettingsView captionSettingsView) {
        this.settingsView = captionSettingsView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        settingsView.floatWindow.setCaptionAlpha(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
