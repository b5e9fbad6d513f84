/*
 * Runs the first tutorial screen, step 0. onStart shows a tip image and the step-0 card right
 * away, with no reset or delay. Its inline listener sends confirm to ScollUpActivitty with From=1
 * and cancel to the home screen. While resumed, the activity registers itself in
 * TutorialController; on pause it finishes. openNextStep starts the next screen by action string
 * and is reached through TutorialController.setCurrentStep.
 */
package com.miui.accessibility.ixsalix.tutorial;

import accessibility.node.TutorialPrefs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.UiUtils;

public class OpenSettingsActivity extends Activity implements TutorialController.TutorialHost {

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
        // Every pause finishes this screen and marks the tutorial finished, so coming back needs a
        // fresh launch.
        TutorialPrefs.setTutorialFinished(true);
        TutorialController.currentActivity = null;
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TutorialPrefs.setTutorialFinished(false);
        // currentStep 0 matches the card shown in onStart.
        TutorialController.currentStep = 0;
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
        indicatorView.showStep(0);
        this.indicatorView.setButtonListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (view.getId() == R.id.confirm) {
                    // From=1 makes ScollUpActivitty skip its reset and show step 1 with no delay.
                    OpenSettingsActivity.this.startActivity(new Intent(OpenSettingsActivity.this, ScollUpActivitty.class).putExtra("From", 1));
                } else if (view.getId() == R.id.cancel) {
                    UiUtils.jumpToHomeScreen(OpenSettingsActivity.this);
                }
            }
        });
        TutorialController.TutorialHost.applyIndicatorMargins(this, this.indicatorView);
    }

    @Override
    public final void openNextStep() {
        try {
            // An implicit action intent throws when no activity handles it. The exception is only
            // printed, and this screen stays.
            startActivity(new Intent("com.miui.accessibility.tutorial.SCOLLUPACTIVITTY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStepVisibilityChanged(boolean z) {
    }
}
