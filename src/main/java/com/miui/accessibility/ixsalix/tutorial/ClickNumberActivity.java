/*
 * Runs the tutorial screen for indicator step 4, the last card (5 of 5). onStart shows a tip image
 * and posts ClickNumberStepRunnable, which fills the card and wires its buttons. Confirm leads to
 * openNextStep, which swaps the image and then opens FinishTutorialSettings. While resumed, the
 * activity registers itself in TutorialController's static fields; on pause it clears them and
 * finishes.
 */
package com.miui.accessibility.ixsalix.tutorial;

import accessibility.node.TutorialPrefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.ThreadUtil;
import com.miui.accessibility.ixsalix.settings.FinishTutorialSettings;

public class ClickNumberActivity extends Activity implements TutorialController.TutorialHost {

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
        // Each pause marks the tutorial finished and clears currentActivity, so a later
        // TutorialController.setCurrentStep finds no host. onResume undoes both.
        TutorialPrefs.setTutorialFinished(true);
        TutorialController.currentActivity = null;
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TutorialPrefs.setTutorialFinished(false);
        // This value matches the step that this screen's card shows.
        TutorialController.currentStep = 4;
        TutorialController.currentActivity = this;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ImageView imageView = (ImageView) findViewById(R.id.top_tip_image);
        this.imageView = imageView;
        imageView.setImageDrawable(getDrawable(2131230877));
        this.imageView.setVisibility(View.VISIBLE);
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.indicator_container);
        this.indicatorView = indicatorView;
        // ShowNumberButtonListener sends From=1 when the user arrives by confirm, so the card
        // appears at once. Any other entry first shows the reset intro card and waits 1000 ms.
        if (getIntent().getIntExtra("From", 0) == 1) {
            TutorialController.delayMillis = 0;
        } else {
            this.indicatorView.reset();
            TutorialController.delayMillis = 1000;
        }
        ThreadUtil.postDelayedOnUiThread(new ClickNumberStepRunnable(this), TutorialController.delayMillis);
        // This call must come after indicatorView is assigned, because it rewrites that view's
        // layout params.
        TutorialController.TutorialHost.applyIndicatorMargins(this, this.indicatorView);
    }

    @Override
    public final void openNextStep() {
        // The card is hidden and the image replaced before the 800 ms wait, so only the new image
        // shows until FinishTutorialSettings starts.
        this.indicatorView.setVisibility(View.GONE);
        this.imageView.setImageDrawable(getDrawable(2131231877));
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Context context = ClickNumberActivity.this;
                context.startActivity(new Intent(context, FinishTutorialSettings.class));
            }
        }, 800);
    }

    @Override
    public final void onStepVisibilityChanged(boolean z) {
    }
}
