// Stand-in for the privacy SDK's request to withdraw consent on the vendor's privacy server (not
// served, and the server is outside): no request leaves the device, and the answer is "done" (1).
package prefs;

import android.content.Context;

public final class PrivacyRevokeRequester {

    public static int requestRevoke(Context context, String aid) {
        return 1;
    }
}
