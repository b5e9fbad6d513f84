/*
 * Posted by ClickNumberActivity.onStart after delayMillis. When it runs, it fills the indicator
 * with step 4 and attaches a ClickNumberButtonListener that holds this runnable.
 */
package com.miui.accessibility.ixsalix.tutorial;

public final class ClickNumberStepRunnable implements Runnable {
    public final ClickNumberActivity activity;

    public ClickNumberStepRunnable(ClickNumberActivity clickNumberActivity) {
        this.activity = clickNumberActivity;
    }

    @Override
    public final void run() {
        ClickNumberActivity clickNumberActivity = this.activity;
        clickNumberActivity.indicatorView.showStep(4);
        clickNumberActivity.indicatorView.setButtonListener(new ClickNumberButtonListener(this));
    }
}
