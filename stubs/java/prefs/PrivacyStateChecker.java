// Stand-in for the privacy SDK's query of the consent state kept on the vendor's privacy server
// (not served, and the server is outside): no consent is recorded there (0).
package prefs;

import android.content.Context;

public final class PrivacyStateChecker {

    public static int checkState(Context context) {
        return 0;
    }
}
