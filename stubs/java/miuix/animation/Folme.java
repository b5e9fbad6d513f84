// Stand-in for the vendor UI library's animation engine entry, miuix.animation.Folme (not served):
// per-view animation styles (state animations and touch feedback) run on Android's ValueAnimator.
package miuix.animation;

import android.view.View;

import java.util.WeakHashMap;

public final class Folme {

    private static final WeakHashMap<View, IFolme> FOLMES = new WeakHashMap<>();

    /** The view's animation styles, made on first use and kept while the view lives. */
    public static IFolme useAt(View view) {
        IFolme folme = FOLMES.get(view);
        if (folme == null) {
            folme = new IFolme(view);
            FOLMES.put(view, folme);
        }
        return folme;
    }

    /** The view's state style, which animates its properties to given values. */
    public static IStateStyle use(View view) {
        return useAt(view).state();
    }
}
