/*
 * Handles the step-4 card's buttons and reaches the activity through the runnable that installed
 * the listener. Confirm calls ClickNumberActivity.openNextStep, cancel jumps to the home screen,
 * and clicks on any other view id do nothing.
 */
package com.miui.accessibility.ixsalix.tutorial;

import android.view.View;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.UiUtils;

public final class ClickNumberButtonListener implements View.OnClickListener {
    public final ClickNumberStepRunnable runnable;

    /**
     * The listener keeps the runnable rather than the activity, and reads the activity from it on
     * each click.
     */
    public ClickNumberButtonListener(ClickNumberStepRunnable clickNumberStepRunnable) {
        this.runnable = clickNumberStepRunnable;
    }

    @Override
    public final void onClick(View view) {
        ClickNumberStepRunnable clickNumberStepRunnable = this.runnable;
        if (view.getId() == R.id.confirm) {
            clickNumberStepRunnable.activity.openNextStep();
        } else if (view.getId() == R.id.cancel) {
            UiUtils.jumpToHomeScreen(clickNumberStepRunnable.activity);
        }
    }
}
