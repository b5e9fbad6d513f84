/*
 * Handles the step-3 card's buttons. Confirm starts ClickNumberActivity with From=1, so step 4
 * appears at once without the intro reset. Cancel jumps to the home screen. Clicks on other ids do
 * nothing.
 */
package com.miui.accessibility.ixsalix.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.UiUtils;

public final class ShowNumberButtonListener implements View.OnClickListener {
    public final ShowNumberStepRunnable runnable;

    public ShowNumberButtonListener(ShowNumberStepRunnable showNumberStepRunnable) {
        this.runnable = showNumberStepRunnable;
    }

    @Override
    public final void onClick(View view) {
        ShowNumberStepRunnable showNumberStepRunnable = this.runnable;
        if (view.getId() == R.id.confirm) {
            Activity activity = showNumberStepRunnable.activity;
            // The listener starts ClickNumberActivity by class rather than going through
            // openNextStep's action string.
            activity.startActivity(new Intent(activity, ClickNumberActivity.class).putExtra("From", 1));
        } else if (view.getId() == R.id.cancel) {
            UiUtils.jumpToHomeScreen(showNumberStepRunnable.activity);
        }
    }
}
