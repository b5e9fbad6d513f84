// Stand-in for the vendor UI library's miuix.preference.MultiChoicePreferenceCategory (not served):
// the group of MultiChoicePreference rows, told when one of them is clicked or changes.
package miuix.preference;

import androidx.preference.Preference;

public class MultiChoicePreferenceCategory {

    public interface MultiChoiceListener {

        void onChoiceChanged(Preference preference, boolean checked);

        void onChoiceClicked(Preference preference);
    }
}
