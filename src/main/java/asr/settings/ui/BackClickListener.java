/*
 * Makes a clicked view act like the back key by forwarding every click to onBackPressed of the
 * given AsrSettings.
 */
package asr.settings.ui;

import android.view.View;

import com.miui.accessibility.asr.component.setttings.AsrSettings;

public final class BackClickListener implements View.OnClickListener {
    public final AsrSettings settings;

    public BackClickListener(AsrSettings asrSettings) {
        this.settings = asrSettings;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.settings.onBackPressed();
    }
}
