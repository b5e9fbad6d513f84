/*
 * Posted by ScollUpActivitty.onStart after delayMillis. It shows step 1 and attaches a
 * ScrollUpButtonListener that keeps this runnable to reach the activity.
 */
package com.miui.accessibility.ixsalix.tutorial;

public final class ScrollUpStepRunnable implements Runnable {
    public final ScollUpActivitty activity;

    public ScrollUpStepRunnable(ScollUpActivitty scollUpActivitty) {
        this.activity = scollUpActivitty;
    }

    @Override
    public final void run() {
        ScollUpActivitty scollUpActivitty = this.activity;
        scollUpActivitty.indicatorView.showStep(1);
        scollUpActivitty.indicatorView.setButtonListener(new ScrollUpButtonListener(this));
    }
}
