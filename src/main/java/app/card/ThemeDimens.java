package app.card;

import android.content.res.Resources;
import android.util.TypedValue;

public final class ThemeDimens {
    /**
     * Returns the pixel size of the dimension a theme attribute refers to, or 0 if there is none.
     */
    public static int resolveDimenAttr(Resources res, int attrResId, Resources.Theme theme) {
        final TypedValue outValue = new TypedValue();
        boolean userAttr = theme.resolveAttribute(attrResId, outValue, true);
        // Only an attribute that resolves to a resource id counts. A missing attribute, or one
        // without a resource id, yields 0.
        if (userAttr && outValue.resourceId > 0) {
            return res.getDimensionPixelSize(outValue.resourceId);
        }
        return 0;
    }
}
