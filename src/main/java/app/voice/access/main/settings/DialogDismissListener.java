package app.voice.access.main.settings;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import com.miui.accessibility.ixsalix.settings.TutorialActivity;

/**
 * Once the tutorial dialog is gone its countdown stops and the screen that hosted it closes.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final TutorialActivity activity;

    public DialogDismissListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CountDownTimer timer = TutorialActivity.getTimer(activity);
        if (timer != null) {
            timer.cancel();
            TutorialActivity.setTimer(activity, null);
        }
        activity.finish();
    }
}
