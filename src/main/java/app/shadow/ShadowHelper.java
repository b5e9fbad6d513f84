/*
 * Keeps a view's shadow colour, offsets and blur radius, built from a ContextHolder's light or
 * dark colour and its offset and radius values scaled by screen density. setupShadow fills these
 * fields and the paint's shadow layer. setShadowVisible records the new state and calls
 * applyShadow, which either passes the values to ShadowRenderer or, when that path is off,
 * invalidates the view. While the shadow is shown, clipping is turned off on up to two ancestors
 * and restored when it is hidden.
 */
package app.shadow;

import floatwindow.helpers.DensityUtils;
import ui.ShadowRenderer;
import util.Logger2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ShadowHelper {
    public final Context context;
    public boolean darkMode;
    public ContextHolder config;
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;
    public float blurRadius = 0.0F;
    public float density = 0.0F;
    public int shadowColor;
    public final RectF shadowRect;
    public final Paint shadowPaint;
    public boolean shadowVisible;
    /**
     * Clip flags of the parent and grandparent recorded on show, index 0 nearest; null before the
     * first show and after each hide.
     */
    public boolean[] savedClipChildren;
    /**
     * Fixed at construction from Logger2.getSdkInt() and ShadowRenderer.nativeShadowSupported;
     * later changes to either are not picked up.
     */
    public boolean useNativeShadow;

    public ShadowHelper(Context context, ContextHolder config, boolean darkMode) {
        // shadowPaint must exist before setupShadow below sets its colour and layer; a subclass's
        // scaleShadowParams also runs from that call, before the subclass constructor body.
        this.shadowRect = new RectF();
        this.shadowPaint = new Paint();

        this.shadowVisible = false;
        this.context = context;
        this.config = config;
        this.darkMode = darkMode;
        this.useNativeShadow = Logger2.getSdkInt() >= 2 && ShadowRenderer.nativeShadowSupported;
        setupShadow(darkMode, context.getResources().getDisplayMetrics().density, config);
    }

    public final void setShadowVisible(View view, boolean visible) {
        this.shadowVisible = visible;
        applyShadow(view);
        if (visible) {
            // 关闭最多两级父布局的 clipChildren,并记下原值
            this.savedClipChildren = new boolean[2];
            for (int i = 0; i < 2; i++) {
                ViewParent parent = view.getParent();
                // With fewer than two ancestors the walk stops early, and the unused slot keeps
                // false.
                if (parent == null) {
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) parent;
                this.savedClipChildren[i] = viewGroup.getClipChildren();
                viewGroup.setClipChildren(false);
                view = (View) parent;
            }
            return;
        }
        // 恢复之前记下的 clipChildren
        boolean[] saved = this.savedClipChildren;
        // Values are restored by position up the current parent chain, so the view must have the
        // same ancestors as when shown; with no saved array only applyShadow has run.
        if (saved != null && saved.length >= 2) {
            for (int i = 0; i < 2; i++) {
                ViewParent parent = view.getParent();
                if (parent == null) {
                    break;
                }
                ((ViewGroup) parent).setClipChildren(this.savedClipChildren[i]);
                view = (View) parent;
            }
        }
        this.savedClipChildren = null;
    }


    /**
     * Converts the holder's offsetX, offsetY and blurRadius with DensityUtils.toPx at the given
     * density; ShadowHelperCompat overrides this to refresh the paint as well.
     */
    public void scaleShadowParams(float density, ContextHolder contextHolder) {
        this.offsetX = DensityUtils.toPx(density, contextHolder.offsetX);
        this.offsetY = DensityUtils.toPx(density, contextHolder.offsetY);
        this.blurRadius = DensityUtils.toPx(density, contextHolder.blurRadius);
    }

    public final void applyShadow(View view) {
        // 支持原生阴影时交给渲染器,否则重绘视图
        if (this.useNativeShadow) {
            if (this.shadowVisible) {
                int color = this.shadowColor;
                float dx = this.offsetX;
                float dy = this.offsetY;
                float radius = this.blurRadius;
                ContextHolder contextHolder = this.config;
                ShadowRenderer.drawShadow(view, color, dx, dy, radius, contextHolder.scaleX, contextHolder.scaleY);
            } else {
                // Hiding passes colour 0 and zero offsets and radius to clearShadow.
                ShadowRenderer.clearShadow(view, 0, 0.0f, 0.0f, 0.0f, 1.0f);
            }
        } else {

            // Only a redraw is requested here; applyShadow itself draws nothing on this path.
            view.invalidate();
        }
    }


    public final void setupShadow(boolean dark, float density, ContextHolder contextHolder) {
        // Example: dark true picks contextHolder.darkColor for both the field and the paint
        // colour.
        int shadowColor = dark ? contextHolder.darkColor : contextHolder.lightColor;
        this.shadowColor = shadowColor;
        this.shadowPaint.setColor(shadowColor);
        if (this.density != density) {
            this.density = density;
        }
        // Scaling must come before setShadowLayer so the layer gets the density-scaled values, not
        // the holder's raw ones.
        scaleShadowParams(density, contextHolder);
        Paint paint = this.shadowPaint;
        float radius = this.blurRadius;
        float dx = this.offsetX;
        float dy = this.offsetY;
        int color = this.shadowColor;
        paint.setShadowLayer(radius, dx, dy, color);
    }
}
