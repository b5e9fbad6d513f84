package app.voice.access.main.settings;

import android.content.DialogInterface;

import com.miui.accessibility.ixsalix.settings.TutorialActivity;

/**
 * The tutorial dialog's skip button: the tutorial counts as done and the screen closes.
 */
public final class SkipClickListener implements DialogInterface.OnClickListener {
    public final TutorialActivity activity;

    public SkipClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TutorialActivity.dismissAndFinish(activity);
    }
}
