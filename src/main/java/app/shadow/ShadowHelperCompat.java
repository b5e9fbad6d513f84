/*
 * Variant of ShadowHelper whose scaleShadowParams also re-applies the paint's shadow layer, so
 * rescaling alone, without setupShadow, keeps the paint in step with the new offsets and radius.
 */
package app.shadow;

import android.content.Context;

public final class ShadowHelperCompat extends ShadowHelper {

    @Override
    public final void scaleShadowParams(float density, ContextHolder platformHook) {
        super.scaleShadowParams(density, platformHook);
        float blurRadius = this.blurRadius;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        // Also runs inside the super constructor, where setupShadow has already set shadowColor,
        // so the layer gets the chosen colour.
        int color = this.shadowColor;
        this.shadowPaint.setShadowLayer(blurRadius, offsetX, offsetY, color);
    }

    public ShadowHelperCompat(Context context, ContextHolder platformHook, boolean darkMode) {
        super(context, platformHook, darkMode);
    }
}
