/*
 * Runnable that wipes all of this app's user data through ActivityManager, reaching the Context
 * via owner.outer.cleaner.
 */
package app.accessibility3;

import android.app.ActivityManager;
import android.content.Context;

public final class ClearAppDataTask implements Runnable {
    public final ClearDataCallback owner;

    public ClearAppDataTask(ClearDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
            ((ActivityManager) this.owner.outer.cleaner.context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}
