/*
 * Activity that checks, on creation, whether CTA permission is granted and an engine has been
 * chosen. If either is missing, it opens the engine selection flow and finishes. On large screens
 * it collapses the action bar and fixes its size.
 */
package app.asr.ui;

import android.os.Bundle;

import com.miui.accessibility.common.utils.CommonUtils;
import com.miui.accessibility.common.utils.CtaUtil;

import app.accessibility3.PreferenceHelper;
import app.accessibility3.SpeechUtils;
import miuix.appcompat.app.ActionBar;
import miuix.appcompat.app.AppCompatActivity;

public class EngineSelectActivity extends AppCompatActivity {
  /**
   * True only when the launching intent's "launch_by" extra equals the settings package name.
   */
  public boolean launchedFromSettings;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getIntent() != null && "com.android.settings".equals(getIntent().getStringExtra("launch_by"))) {
      launchedFromSettings = true;
    }

    boolean isSettingsEntry = launchedFromSettings;
    // Either condition sends the user to engine selection: no CTA permission, or the preference
    // flag is false or absent, since it defaults to false.
    if (!CtaUtil.isPermissionAllow(this) || (!PreferenceHelper.getCtaPrefs().getBoolean(
        "pref_key_is_finish_select_engine", false))) {
      SpeechUtils.openSelectEngine(this, isSettingsEntry, false);
      finish();
    }

    // finish() does not end onCreate, so this action bar setup also runs on the redirect path.
    ActionBar ab = getAppCompatActionBar();
    if (CommonUtils.isLargeScreen(this.getApplicationContext()) && ab != null) {
      ab.collapse();
      ab.setResizable(false);
    }
  }
}
