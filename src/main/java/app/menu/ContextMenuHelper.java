/*
 * Prepares a popup list window for a context menu. It resolves an optional theme from a styled
 * attribute, wraps the given context with it, and configures the popup on that themed context.
 */
package app.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.View;

import app.ui.styleable.StyleableAttrs;

public final class ContextMenuHelper {
    public final miuix.appcompat.widget.d_2 listPopup;
    public final Context context;
    public ContextMenuDialog dialog;
    public final View anchorView;

    public ContextMenuHelper(Context theme, View anchorView) {
        TypedArray attributes = theme.obtainStyledAttributes(null, StyleableAttrs.badgeAttrs, 2130969529, 0);

        int themeResId;
        try {
            themeResId = attributes.getResourceId(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the id throws.
            attributes.recycle();
        }

        Context themedContext;
        // An id of 0 means no theme was resolved, so the passed context is used unwrapped.
        if (themeResId != 0) {
            themedContext = new ContextThemeWrapper(theme, themeResId);
        } else {
            themedContext = theme;
        }

        this.context = themedContext;
        this.anchorView = anchorView;
        new miuix.appcompat.internal.view.menu.d_2(this.context);
        this.listPopup = new miuix.appcompat.widget.d_2(this.context, null);
        miuix.appcompat.widget.d_2 popup = this.listPopup;
        popup.J_3 = false;
        popup.setClippingEnabled(true);
        popup.G = false;
        popup.J_3 = true;
    }
}
