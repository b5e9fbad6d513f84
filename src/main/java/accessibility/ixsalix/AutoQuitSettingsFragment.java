/*
 * Builds the auto-quit settings screen from its XML resource and attaches a listener that restarts
 * the service's idle timer on each change to the timeout.
 */
package accessibility.ixsalix;

import android.os.Bundle;

import com.miui.accessibility.R;

import miuix.preference.DropDownPreference;
import miuix.preference.PreferenceFragment;

public class AutoQuitSettingsFragment extends PreferenceFragment {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.auto_quit);
    DropDownPreference idleTimeout = (DropDownPreference) findPreference("aotu_quit");
    idleTimeout.setOnPreferenceChangeListener(new AutoQuitChangeListener());
  }
}
