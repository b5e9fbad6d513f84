// Stand-in for the privacy SDK's holder of its "privacy_sdk" preferences (not served): the callers
// create them on first use.
package prefs;

import android.content.SharedPreferences;

public final class SharedPreferencesTypo {

    public static SharedPreferences preferences;
}
