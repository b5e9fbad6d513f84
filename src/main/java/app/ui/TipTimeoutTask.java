package app.ui;

import android.app.Activity;

/**
 * Posted to the UI thread once the local data is cleaned (kind 2): closes the revoking screen's
 * task stack, as the other devices' path does before clearing the package data.
 */
public final class TipTimeoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public TipTimeoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Activity) target).finishAffinity();
    }
}
