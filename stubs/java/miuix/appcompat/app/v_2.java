// Stand-in for a helper of the vendor UI library's miuix.appcompat.app package (not served, known
// only under this obfuscated name): applied to an activity on create, resume and configuration
// change, it fits the window to the vendor's look for the current screen. A plain device keeps the
// window as the activity's theme sets it.
package miuix.appcompat.app;

import android.app.Activity;

public final class v_2 {

    public static void a(Activity activity) {
    }
}
