/*
 * Maps the checked radio button of the caption size group to one of three size codes (-1, 0 or 1).
 * It applies the code to the caption window, stores it in the settings view, then saves it to the
 * default shared preferences.
 */
package floatwindow.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.miui.accessibility.asr.component.floatwindow.CaptionSettingsView;

public final class CaptionTextSizeListener implements RadioGroup.OnCheckedChangeListener {

    public final CaptionSettingsView settingsView;

    public CaptionTextSizeListener(CaptionSettingsView captionSettingsView) {
        this.settingsView = captionSettingsView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        CaptionSettingsView captionSettingsView = this.settingsView;
        // Only two ids are matched; any other checked id falls through to code 1.
        if (checkedId == 2131362405) {
            captionSettingsView.floatWindow.setCaptionTextSize(-1);
            captionSettingsView.captionTextSize = -1;
        } else if (checkedId == 2131362404) {
            captionSettingsView.floatWindow.setCaptionTextSize(0);
            captionSettingsView.captionTextSize = 0;
        } else {
            captionSettingsView.floatWindow.setCaptionTextSize(1);
            captionSettingsView.captionTextSize = 1;
        }
        // Persist the selected caption text size
        Context context = captionSettingsView.getContext();
        // Read back from the field just set, so the saved value is the one that was applied.
        int captionTextSize = captionSettingsView.captionTextSize;
        SharedPreferences defaultPreferences = DensityUtils.getDefaultPreferences(context);
        SharedPreferences.Editor edit = defaultPreferences.edit();
        edit.putInt("pref_caption_text_size", captionTextSize);
        // apply() writes asynchronously, so the UI thread does not wait on disk.
        edit.apply();
    }
}
