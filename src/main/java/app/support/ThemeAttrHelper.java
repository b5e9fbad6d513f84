/*
 * Picks between two theme attribute ids, depending on whether the first resolves to a resource in
 * the context's theme.
 */
package app.support;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrHelper {
    public static int resolveThemeAttr(Context context, int attrId, int fallbackAttrId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        // Returns an attribute id, not a resource. If attrId resolves to a drawable, attrId comes
        // back; if it resolves to a plain value or nothing, resourceId is 0 and fallbackAttrId is
        // returned.
        return typedValue.resourceId != 0 ? attrId : fallbackAttrId;
    }
}
