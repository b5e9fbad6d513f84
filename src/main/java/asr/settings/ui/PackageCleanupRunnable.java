/*
 * Clears the activity's package data through HapticEventHandler when run; the privacy revoke path
 * posts it 500 ms after finishing the task.
 */
package asr.settings.ui;

import android.app.Activity;

import accessibility.feedback.HapticEventHandler;

public final class PackageCleanupRunnable implements Runnable {
    public final Activity activity;

    public PackageCleanupRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HapticEventHandler.clearPackageData(this.activity.getPackageName());
    }
}
