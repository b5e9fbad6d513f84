package device;

import android.content.Context;

/** Screen-size checks for windows that change layout with the screen they are on. */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /** A small screen, such as the outer screen of a folding phone: under 360 dp on its shorter side. */
    public static boolean isCompactScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }

    /** The main screen: on a folding phone the inner one, on any other device always. */
    public static boolean isInternalScreen(Context context) {
        return !isCompactScreen(context);
    }

    /** Wide enough for the wide layout: 600 dp or more across at the current orientation. */
    public static boolean isWideLayout(Context context) {
        return context.getResources().getConfiguration().screenWidthDp >= 600;
    }
}
