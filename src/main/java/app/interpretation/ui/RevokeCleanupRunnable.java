/*
 * Clears stored package data for the given activity's package when run; SiSettingsFragment posts
 * it after a successful privacy revoke.
 */
package app.interpretation.ui;

import android.app.Activity;

import accessibility.feedback.HapticEventHandler;

public final class RevokeCleanupRunnable implements Runnable {
    public final Activity activity;

    public RevokeCleanupRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HapticEventHandler.clearPackageData(activity.getPackageName());
    }
}
