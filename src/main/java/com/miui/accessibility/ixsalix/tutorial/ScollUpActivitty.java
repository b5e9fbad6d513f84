/*
 * Covers tutorial steps 1 and 2 on one screen. onStart posts ScrollUpStepRunnable for step 1.
 * Confirming step 1 scrolls the view and calls onStepVisibilityChanged(false), which posts
 * ScrollUpDelayRunnable 1000 ms later to show step 2. TutorialController.setCurrentStep(2) reaches
 * the same method with true, which resets the card first. Registration and finish-on-pause work as
 * in the other screens.
 */
package com.miui.accessibility.ixsalix.tutorial;

import accessibility.node.TutorialPrefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.ThreadUtil;

public class ScollUpActivitty extends Activity implements TutorialController.TutorialHost {

    public IndicatorView indicatorView;
    public ScrollView scrollView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558691);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TutorialPrefs.setTutorialFinished(true);
        TutorialController.currentActivity = null;
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TutorialPrefs.setTutorialFinished(false);
        // This value is raised to 2 by ScrollUpDelayRunnable while the screen stays resumed.
        TutorialController.currentStep = 1;
        TutorialController.currentActivity = this;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // In this layout, top_tip_image is a ScrollView, which ScrollUpButtonListener later
        // scrolls.
        ScrollView scrollView2 = (ScrollView) findViewById(R.id.top_tip_image);
        this.scrollView = scrollView2;
        scrollView2.setVisibility(View.VISIBLE);
        IndicatorView indicatorView2 = (IndicatorView) findViewById(R.id.indicator_container);
        this.indicatorView = indicatorView2;
        // A From=1 launch, from OpenSettingsActivity's confirm, shows step 1 at once; other
        // launches reset the card and wait 1000 ms.
        if (getIntent().getIntExtra("From", 0) == 1) {
            TutorialController.delayMillis = 0;
        } else {
            this.indicatorView.reset();
            TutorialController.delayMillis = 1000;
        }
        ThreadUtil.postDelayedOnUiThread(new ScrollUpStepRunnable(this), TutorialController.delayMillis);
        TutorialController.TutorialHost.applyIndicatorMargins(this, this.indicatorView);
    }

    @Override
    public final void openNextStep() {
        try {
            // A failure to resolve the action is only printed, and the screen stays.
            startActivity(new Intent("com.miui.accessibility.tutorial.SHOWNUMBERACTIVITY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStepVisibilityChanged(boolean z) {
        // true comes from TutorialController.setCurrentStep(2) and first returns the card to its
        // intro look. false comes from the step-1 confirm button and leaves the step-1 card up.
        // Both paths show step 2 after 1000 ms.
        if (z) {
            this.indicatorView.reset();
        }
        ThreadUtil.postDelayedOnUiThread(new ScrollUpDelayRunnable(this), 1000);
    }
}
