/*
 * Shows a tutorial dialog with OK and Skip buttons and a countdown timer, built anew on each
 * resume unless one is still visible. Click handling lives in helper listener classes, which reach
 * the activity's private timer, button and service through the static accessors. Every finishing
 * path cancels the timer, marks the tutorial and its dialog as finished in TutorialPrefs, and
 * closes the activity. Stopping the activity tears the dialog down quietly so the next resume
 * rebuilds it.
 */
package com.miui.accessibility.ixsalix.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import accessibility.node.TutorialPrefs;

import app.voice.access.main.settings.TutorialCountDownTimer;
import app.voice.access.main.settings.SkipClickListener;
import app.overlay.DialogClickDelegate;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.ixsalix.IxsaLixAccessibilityService;

import miuix.appcompat.app.AlertDialog;
import miuix.appcompat.app.AppCompatActivity;

public class TutorialActivity extends AppCompatActivity {
	private AlertDialog dialog;
	private CountDownTimer timer;
	private TextView positiveButton;
	private IxsaLixAccessibilityService accessibilityService;
	public DialogClickDelegate positiveAction = null;

	public DialogClickDelegate negativeAction = null;

	private Intent intent;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Read once at creation and not refreshed later, so it holds whatever the static field
		// held at that moment.
		accessibilityService = IxsaLixAccessibilityService.instance;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to a dialog that is still visible keeps the running countdown instead of
		// building a second dialog.
		if (dialog != null && dialog.isShowing()) {
			return;
		}
		timer = new TutorialCountDownTimer(this, 5000L, 1000L);

		positiveAction = new DialogClickDelegate();
		positiveAction.delegate = new app.voice.access.main.settings.OkClickListener(this);

		negativeAction = new DialogClickDelegate();
		negativeAction.delegate = new SkipClickListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog_Theme_DayNight);
		CharSequence string = getString(R.string.tutorial_title_new);
		builder.getAlertParams().mTitle = string;

		builder.setMessage(R.string.guide_title_new);

		// The label gets 5 + 1 = 6 as its format argument.
		builder.setPositiveButton(getResources().getString(R.string.btn_ok_new, 5 + 1), positiveAction);

		builder.setNegativeButton(R.string.btn_skip_new, negativeAction);
		dialog = builder.create();

		// Touches outside the dialog do not cancel it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new app.voice.access.main.settings.DialogDismissListener(this));

		Dialog shownDialog = dialog;
		if (shownDialog != null && !shownDialog.isShowing()) {
			try {
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
				cancelTimerAndFinish();
				return;
			}

			// The delegates are attached only after show() and then cleared from the fields, so
			// every rebuild creates a fresh pair.
			if (positiveAction != null) {
				positiveAction.attachTo(dialog);
				positiveAction = null;
			}

			if (negativeAction != null) {
				negativeAction.attachTo(dialog);
				negativeAction = null;
			}

			// -1 is DialogInterface.BUTTON_POSITIVE; keeping the reference lets the helper classes
			// reach it through getPositiveButton.
			positiveButton = dialog.getButton(-1);

			timer.start();


		}


	}

	// Accessors used by the dialog helper classes
	public static CountDownTimer setTimer(TutorialActivity tutorialActivity, CountDownTimer countDownTimer) {
		tutorialActivity.timer = countDownTimer;
		return countDownTimer;
	}

	public static TextView getPositiveButton(TutorialActivity tutorialActivity) {
		return tutorialActivity.positiveButton;
	}

	public static IxsaLixAccessibilityService getAccessibilityService(TutorialActivity tutorialActivity) {
		return tutorialActivity.accessibilityService;
	}

	public static void openUseIntroduce(TutorialActivity tutorialActivity) {
		tutorialActivity.openUseIntroduceSettings();
	}

	public static CountDownTimer getTimer(TutorialActivity tutorialActivity) {
		return tutorialActivity.timer;
	}
	/**
	 * Runs the same steps as cancelTimerAndFinish, for callers outside the activity.
	 */
	public static void dismissAndFinish(TutorialActivity tutorialActivity) {
		if (tutorialActivity.timer != null) {
			tutorialActivity.timer.cancel();
			tutorialActivity.timer = null;
		}

		TutorialPrefs.setTutorialDialogFinished(true);
		TutorialPrefs.setTutorialFinished(true);
		tutorialActivity.finish();
	}
	@Override
	public void onStop() {
		super.onStop();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (dialog != null) {
			// The dismiss listener is removed first so dismissing here does not run it; stopping
			// the activity therefore hides the dialog without marking the tutorial finished.
			dialog.setOnDismissListener(null);
			dialog.dismiss();
		}
		dialog = null;
	}
	@Override
	public void setTheme(int resid) {
		// Ignores the requested theme and always applies the dialog theme.
		super.setTheme(R.style.AlertDialog_Theme_DayNight);
	}

	public final void cancelTimerAndFinish() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		TutorialPrefs.setTutorialDialogFinished(true);
		TutorialPrefs.setTutorialFinished(true);
		finish();
	}

	public final void openUseIntroduceSettings() {
		intent = new Intent(this, UseIntroduceSettings.class);
		if (CommonUtils.isAlien()) {
			// On devices where isAlien reports true, addMiuiFlags is applied to the intent with
			// the value 4.
			CommonUtils.addMiuiFlags(intent, 4);
		}
		try {
			startActivity(intent);
		} catch (Exception ex) {
			MiuiA11yLogUtil.e("TutorialActivity", "Error jump to Tutorial!");
		}

	}

}
