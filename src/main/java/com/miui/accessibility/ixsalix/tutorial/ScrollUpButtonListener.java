/*
 * Handles the step-1 card's buttons. Confirm scrolls the activity's ScrollView fully with
 * direction 130, then starts the step-2 timer through onStepVisibilityChanged(false) without
 * resetting the card. Cancel jumps to the home screen.
 */
package com.miui.accessibility.ixsalix.tutorial;

import android.view.View;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.UiUtils;

public final class ScrollUpButtonListener implements View.OnClickListener {
    public final ScrollUpStepRunnable runnable;

    public ScrollUpButtonListener(ScrollUpStepRunnable scrollUpStepRunnable) {
        this.runnable = scrollUpStepRunnable;
    }

    @Override
    public final void onClick(View view) {
        ScrollUpStepRunnable scrollUpStepRunnable = this.runnable;
        if (view.getId() == R.id.confirm) {
            scrollUpStepRunnable.activity.scrollView.fullScroll(130);
            // The card is not reset because the argument is false; it switches to step 2 when
            // ScrollUpDelayRunnable runs 1000 ms later.
            scrollUpStepRunnable.activity.onStepVisibilityChanged(false);
        } else if (view.getId() == R.id.cancel) {
            UiUtils.jumpToHomeScreen(scrollUpStepRunnable.activity);
        }
    }
}
