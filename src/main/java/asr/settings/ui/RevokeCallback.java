/*
 * Carries the activity to the data-clean task started after a successful privacy revoke.
 */
package asr.settings.ui;

import android.app.Activity;

public final class RevokeCallback {
    public final Activity activity;

    public RevokeCallback(Activity activity) {
        this.activity = activity;
    }
}
