/*
 * Settings screen whose preferences come entirely from the voice access preference XML; it adds no
 * listeners of its own.
 */
package accessibility.ixsalix;

import android.os.Bundle;

import com.miui.accessibility.R;

import miuix.preference.PreferenceFragment;

public class IxsaLixSettingsFragment extends PreferenceFragment {


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.voice_access_preference);
  }

}
