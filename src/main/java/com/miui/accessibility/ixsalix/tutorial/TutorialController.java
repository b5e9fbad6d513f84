/*
 * Holds the shared static state that ties the tutorial screens together. Whichever screen is
 * resumed writes currentStep, delayMillis and currentActivity. setCurrentStep lets outside code
 * move the tutorial forward: for step 2 it calls onStepVisibilityChanged(true) on the registered
 * screen, and for any other step it calls openNextStep. Each screen implements TutorialHost, and
 * currentActivity is cast to it when used.
 */
package com.miui.accessibility.ixsalix.tutorial;

import floatwindow.helpers.DensityUtils;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.miui.accessibility.ixsalix.action.general.ScollUpAction;

import java.util.HashMap;

import launcher.ResolvedApp;
import voice.action.ShowOverlayOnceAction;
import app.ixsalix.action.DeleteAction;
import app.ixsalix.action.HomeAction;

public final class TutorialController {
    /**
     * Holds a value from 0 to 4, matching IndicatorView.showStep. Each screen's onResume sets it,
     * and ScrollUpDelayRunnable sets it to 2.
     */
    public static int currentStep;
    /**
     * Holds the last delay chosen in a screen's onStart: 0 ms for a From=1 launch, otherwise 1000
     * ms.
     */
    public static int delayMillis;
    public Context context;
    /**
     * Maps each step number 0 to 4 to a class and is filled once in the static block.
     */
    public static final HashMap<Integer, Class<?>> stepActions;
    /**
     * Stays null while no tutorial screen is resumed, because every screen clears it in onPause.
     */
    public static Activity currentActivity;

    public interface TutorialHost {
        /**
         * The side margins share one dimension. The bottom margin adds the navigation bar height
         * to another dimension, so the card sits above that bar. The cast requires the indicator's
         * parent to be a RelativeLayout.
         */
        public static void applyIndicatorMargins(Activity activity, IndicatorView indicatorView) {
            Activity activity2 = activity;
            int dimensionPixelSize = activity2.getResources().getDimensionPixelSize(2131165521);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
            layoutParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, activity2.getResources().getDimensionPixelSize(2131165522) + DensityUtils.getNavigationBarHeight(activity2.getApplicationContext()));
            indicatorView.setLayoutParams(layoutParams);
        }

        void onStepVisibilityChanged(boolean visible);

        void openNextStep();
    }

    static {
        HashMap<Integer, Class<?>> hashMap = new HashMap<>();
        stepActions = hashMap;
        hashMap.put(0, ResolvedApp.class);
        hashMap.put(1, ScollUpAction.class);
        hashMap.put(2, HomeAction.class);
        hashMap.put(3, ShowOverlayOnceAction.class);
        hashMap.put(4, DeleteAction.class);
    }

    /**
     * The step is stored before any callback runs, so a host reading currentStep sees the new
     * value.
     */
    public static void setCurrentStep(int step) {
        currentStep = step;
        // For example, with ScollUpActivitty resumed, setCurrentStep(2) resets its card and shows
        // step 2 after 1000 ms. setCurrentStep(1) instead calls its openNextStep, which starts the
        // SHOWNUMBERACTIVITY action.
        if (step != 2) {
            Activity activity = currentActivity;
            // With no screen resumed, only the step value changes.
            if (activity != null) {
                ((TutorialHost) activity).openNextStep();
            }
        } else {
            Activity activity2 = currentActivity;
            if (activity2 != null) {
                ((TutorialHost) activity2).onStepVisibilityChanged(true);
            }
        }
    }
}
