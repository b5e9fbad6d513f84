// Stand-in for the vendor UI library's miuix.preference.PreferenceFragment (not served), on
// AndroidX's PreferenceFragmentCompat: its screens add their preferences in onCreate.
package miuix.preference;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

public class PreferenceFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
