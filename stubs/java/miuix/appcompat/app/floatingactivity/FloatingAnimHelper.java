// Stand-in for a helper of the vendor UI library's floating activities (not served; the code names
// it miuix.appcompat.app.floatingactivity.c_2): the animation of a floating window's content back to
// its place.
package miuix.appcompat.app.floatingactivity;

import android.view.View;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.property.ViewProperty;

public final class FloatingAnimHelper {

    /** A fresh config for an animation of the given kind (0: the window's exit). */
    public static AnimConfig obtainAnimConfig(int kind) {
        return new AnimConfig();
    }

    /** Moves the content back to its resting place, telling the config's listeners. */
    public static void animate(View content, AnimConfig config) {
        Folme.use(content).to(ViewProperty.TRANSLATION_Y, 0f, config);
    }
}
