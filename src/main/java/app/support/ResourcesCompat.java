/*
 * Holds an abstract typeface callback base and pass-through drawable lookups on Resources.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

public final class ResourcesCompat {
    public static final Object EMPTY_VALUE = null;

    public static abstract class TypefaceCallback {
        public abstract void onTypefaceLoaded(Typeface typeface);

        /**
         * Posts a kind-0 TaskRunnable wrapping this callback to the main looper, so that step runs
         * on the UI thread whichever thread calls notifyResult.
         */
        public final void notifyResult() {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(0, this));
        }
    }

    public static final class DrawableCompat {
        /**
         * Passes straight through to Resources with the given density and theme; an unknown id
         * throws Resources.NotFoundException.
         */
        public static Drawable getDrawableForDensityCompat(Resources resources, int id, int density, Resources.Theme theme) {
            return resources.getDrawableForDensity(id, density, theme);
        }

        public static Drawable getDrawableCompat(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }
    }

    static {
        new WeakHashMap(0);
        new ThreadLocal();
    }
}
