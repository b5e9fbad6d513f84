package accessibility.node;

import android.content.Context;
import android.content.SharedPreferences;

import com.miui.accessibility.common.utils.CommonUtils;

import app.ui.insets2.CompatHelper;

/**
 * Both tutorial flags live in the private "cta_sha_pref" file.
 */
public final class TutorialPrefs {

    /**
     * Method to retrieve SharedPreferences for CTA-related settings
     */
    public static SharedPreferences getCtaPreferences() {
        // read the shared instance holding the application context
        CompatHelper helper;
        synchronized (CompatHelper.class) {
            helper = CompatHelper.instance;
        }
        // get SharedPreferences for CTA information
        return ((Context) helper.target).getSharedPreferences("cta_sha_pref", Context.MODE_PRIVATE);
    }

    /**
     * Method to check if the tutorial is finished
     */
    public static boolean isTutorialFinished() {
        // check if running on an alien device
        if (CommonUtils.isAlien()) {
            // On these devices the tutorial always reads as finished and the stored value is
            // ignored, though setTutorialFinished still writes it.
            return true;
        }
        // get tutorial finished status from preferences
        return getCtaPreferences().getBoolean("pref_key_is_finish_voice_access_tutorial", false);
    }

    /**
     * Method to set whether the tutorial is finished
     */
    public static void setTutorialFinished(boolean isFinished) {
        // apply() updates the in-memory value at once, so the next read sees it, and writes to
        // disk in the background.
        getCtaPreferences().edit().putBoolean("pref_key_is_finish_voice_access_tutorial", isFinished).apply();

    }

    /**
     * Method to set whether the tutorial dialog is finished
     */
    public static void setTutorialDialogFinished(boolean isFinished) {
        // This is a separate key from the tutorial flag; nothing in this class reads it back.
        getCtaPreferences().edit().putBoolean("pref_key_voice_access_is_finish_tutorial_dialog", isFinished).apply();
    }
}
