// Stand-in for the privacy SDK's consent request to the vendor's privacy server (not served, and the
// server is outside): no request leaves the device, and the server's answer is "accepted" (1).
package prefs;

import android.content.Context;

public final class PrivacyAgreeRequester {

    public static int requestAgree(Context context, String policyName, String aid, String token) {
        return 1;
    }

    public static int requestAgreement(Context context, String policyName, String idContent, String timestamp) {
        return 1;
    }
}
