/*
 * Supplies a view's outline from its background drawable. The outline alpha comes from a style
 * attribute, defaulting to 1, or is passed directly.
 */
package com.miui.support.cardview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import annotations.ContextHolder;
import styleable.CardAttrs;

@TargetApi(21)
@ContextHolder
public class BackgroundOutline extends ViewOutlineProvider {
    private float mAlpha;

    public BackgroundOutline(Context context, int style) {
        TypedArray a = context.obtainStyledAttributes(style, CardAttrs.backgroundOutlineAttrs);
        this.mAlpha = a.getFloat(1, 1.0f);
        a.recycle();
    }

    private BackgroundOutline(float alpha) {
        this.mAlpha = alpha;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Drawable drawable;
        // Zero-size views return early, so the passed outline, alpha included, is left untouched.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // Detached views and views without a background still get the alpha, set on whatever shape
        // the outline already held.
        if (view.isAttachedToWindow() && (drawable = view.getBackground()) != null) {
            drawable.getOutline(outline);
        }
        outline.setAlpha(this.mAlpha);
    }

    /**
     * Returns a new provider with the given alpha and leaves this one unchanged.
     */
    public BackgroundOutline of(float alpha) {
        return new BackgroundOutline(alpha);
    }
}
