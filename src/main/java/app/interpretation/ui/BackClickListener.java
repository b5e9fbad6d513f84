/*
 * Forwards every click on its view to the held settings activity's onBackPressed, so the view
 * behaves like the system back key.
 */
package app.interpretation.ui;

import android.view.View;

import com.miui.accessibility.simultaneous.interpretation.ui.fullscreen.SiSettingsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SiSettingsActivity activity;

    public BackClickListener(SiSettingsActivity siSettingsActivity) {
        activity = siSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
