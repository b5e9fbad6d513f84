package accessibility.ixsalix;

import android.os.Bundle;

import com.miui.accessibility.R;

import miuix.preference.DropDownPreference;
import miuix.preference.p_2;

public class AutoQuitSettingsFragment extends p_2 {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.auto_quit);
    // The cast fails if the preference under "aotu_quit" is not a DropDownPreference.
    DropDownPreference idleTimeout = (DropDownPreference) findPreference("aotu_quit");
    idleTimeout.e_3 = new AutoQuitChangeListener();
  }
}
