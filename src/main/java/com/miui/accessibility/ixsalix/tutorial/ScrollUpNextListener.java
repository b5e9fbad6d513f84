/*
 * Handles the step-2 card's buttons. Confirm starts ShowNumberActivity with From=1, so step 3
 * appears with no delay. Cancel jumps home through the application context instead of the
 * activity. Clicks on other ids do nothing.
 */
package com.miui.accessibility.ixsalix.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.UiUtils;

public final class ScrollUpNextListener implements View.OnClickListener {
    public final ScrollUpDelayRunnable delayRunnable;

    public ScrollUpNextListener(ScrollUpDelayRunnable scrollUpDelayRunnable) {
        this.delayRunnable = scrollUpDelayRunnable;
    }

    @Override
    public final void onClick(View view) {
        ScrollUpDelayRunnable scrollUpDelayRunnable = this.delayRunnable;
        if (view.getId() == R.id.confirm) {
            Activity activity = scrollUpDelayRunnable.activity;
            // Starting the next screen pauses this one, and its onPause finishes it.
            activity.startActivity(new Intent(activity, ShowNumberActivity.class).putExtra("From", 1));
        } else if (view.getId() == R.id.cancel) {
            UiUtils.jumpToHomeScreen(scrollUpDelayRunnable.activity.getApplicationContext());
        }
    }
}
