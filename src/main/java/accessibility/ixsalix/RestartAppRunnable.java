/*
 * Runs 500 ms after a successful revoke and passes the activity's own package name to
 * HapticEventHandler.clearPackageData.
 */
package accessibility.ixsalix;

import android.app.Activity;

import accessibility.feedback.HapticEventHandler;

public final class RestartAppRunnable implements Runnable {
    public final Activity activity;

    public RestartAppRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HapticEventHandler.clearPackageData(this.activity.getPackageName());
    }
}
