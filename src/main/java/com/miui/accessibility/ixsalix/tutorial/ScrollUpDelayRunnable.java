/*
 * Runs 1000 ms after ScollUpActivitty.onStepVisibilityChanged. It writes currentStep as 2
 * directly, bypassing setCurrentStep so no host callback fires, then shows step 2 and attaches
 * ScrollUpNextListener.
 */
package com.miui.accessibility.ixsalix.tutorial;

public final class ScrollUpDelayRunnable implements Runnable {
    public final ScollUpActivitty activity;

    public ScrollUpDelayRunnable(ScollUpActivitty scollUpActivitty) {
        this.activity = scollUpActivitty;
    }

    @Override
    public final void run() {
        TutorialController.currentStep = 2;
        ScollUpActivitty scollUpActivitty = this.activity;
        scollUpActivitty.indicatorView.showStep(2);
        scollUpActivitty.indicatorView.setButtonListener(new ScrollUpNextListener(this));
    }
}
