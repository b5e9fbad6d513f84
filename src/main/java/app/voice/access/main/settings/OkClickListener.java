package app.voice.access.main.settings;

import android.content.DialogInterface;

import com.miui.accessibility.ixsalix.settings.TutorialActivity;

/**
 * The tutorial dialog's start button: opens the introduction and closes the dialog's screen.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    public final TutorialActivity activity;

    public OkClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TutorialActivity.openUseIntroduce(activity);
        TutorialActivity.dismissAndFinish(activity);
    }
}
