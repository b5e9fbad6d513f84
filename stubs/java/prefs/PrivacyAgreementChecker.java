// Stand-in for the privacy SDK's check of the agreed policy version against the vendor's privacy
// server (not served, and the server is outside): the agreed version is current (1).
package prefs;

import android.content.Context;

public final class PrivacyAgreementChecker {

    public static String checkAgreement(Context context) {
        return String.valueOf(1);
    }
}
