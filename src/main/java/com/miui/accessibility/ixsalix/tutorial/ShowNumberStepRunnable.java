/*
 * Posted by ShowNumberActivity.onStart after delayMillis. It shows step 3 and attaches a
 * ShowNumberButtonListener that keeps this runnable to reach the activity.
 */
package com.miui.accessibility.ixsalix.tutorial;

public final class ShowNumberStepRunnable implements Runnable {
    public final ShowNumberActivity activity;

    public ShowNumberStepRunnable(ShowNumberActivity showNumberActivity) {
        this.activity = showNumberActivity;
    }

    @Override
    public final void run() {
        ShowNumberActivity showNumberActivity = this.activity;
        showNumberActivity.indicatorView.showStep(3);
        showNumberActivity.indicatorView.setButtonListener(new ShowNumberButtonListener(this));
    }
}
