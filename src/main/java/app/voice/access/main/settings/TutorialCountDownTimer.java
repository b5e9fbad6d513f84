package app.voice.access.main.settings;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.miui.accessibility.R;
import com.miui.accessibility.ixsalix.settings.TutorialActivity;

/**
 * Counts down on the tutorial dialog's start button; when it runs out the tutorial opens as if the
 * button had been pressed.
 */
public final class TutorialCountDownTimer extends CountDownTimer {
    public final TutorialActivity activity;

    public TutorialCountDownTimer(TutorialActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView button = TutorialActivity.getPositiveButton(activity);
        if (button != null) {
            button.setText(activity.getResources().getString(R.string.btn_ok_new, millisUntilFinished / 1000 + 1));
        }
    }

    @Override
    public final void onFinish() {
        TutorialActivity.openUseIntroduce(activity);
        TutorialActivity.dismissAndFinish(activity);
    }
}
