/*
 * Runs the tutorial screen for step 3, between ScollUpActivitty and ClickNumberActivity. onStart
 * shows a tip image and posts ShowNumberStepRunnable, with no delay when launched with From=1 and
 * otherwise after a reset and 1000 ms. The card's confirm opens ClickNumberActivity directly.
 * openNextStep instead starts a screen by action string for TutorialController. While resumed, the
 * screen registers in TutorialController; on pause it finishes.
 */
package com.miui.accessibility.ixsalix.tutorial;

import accessibility.node.TutorialPrefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.ThreadUtil;

public class ShowNumberActivity extends Activity implements TutorialController.TutorialHost {

    public ImageView imageView;
    public IndicatorView indicatorView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558690);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TutorialPrefs.setTutorialFinished(true);
        TutorialController.currentActivity = null;
        // Clearing currentActivity here keeps TutorialController from calling into a screen that
        // is finishing.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TutorialPrefs.setTutorialFinished(false);
        // currentStep 3 matches the card this screen posts.
        TutorialController.currentStep = 3;
        TutorialController.currentActivity = this;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ImageView imageView = (ImageView) findViewById(R.id.top_tip_image);
        this.imageView = imageView;
        imageView.setImageDrawable(getDrawable(2131231876));
        this.imageView.setVisibility(View.VISIBLE);
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.indicator_container);
        this.indicatorView = indicatorView;
        // ScrollUpNextListener supplies From=1. Any other launch shows the intro card for 1000 ms
        // before step 3.
        if (getIntent().getIntExtra("From", 0) == 1) {
            TutorialController.delayMillis = 0;
        } else {
            this.indicatorView.reset();
            TutorialController.delayMillis = 1000;
        }
        ThreadUtil.postDelayedOnUiThread(new ShowNumberStepRunnable(this), TutorialController.delayMillis);
        TutorialController.TutorialHost.applyIndicatorMargins(this, this.indicatorView);
    }

    @Override
    public final void openNextStep() {
        try {
            // A failure to resolve the action is only printed, and the screen stays.
            startActivity(new Intent("com.miui.accessibility.tutorial.CLICKNUMBERACTIVITY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStepVisibilityChanged(boolean z) {
    }
}
