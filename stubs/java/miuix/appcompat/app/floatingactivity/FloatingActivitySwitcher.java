// Stand-in for the vendor UI library's miuix.appcompat.app.floatingactivity.FloatingActivitySwitcher
// (not served): lets the activities of an app switch between floating windows. A plain device opens
// each activity full screen, so an installed activity stays out of floating-window mode.
package miuix.appcompat.app.floatingactivity;

import android.os.Bundle;

import miuix.appcompat.app.AppCompatActivity;

public final class FloatingActivitySwitcher {

    public static void install(AppCompatActivity activity) {
        install(activity, null);
    }

    /** Nothing to switch on a plain device: the activity keeps its full-screen window. */
    public static void install(AppCompatActivity activity, Bundle savedInstanceState) {
    }
}
