/*
 * Draws an anti-aliased filled circle centred in the drawable's bounds, with an optional 2-pixel
 * ring inside it. The mutable scale multiplies the radius on every draw, so changes appear only
 * after invalidateSelf. setAlpha keeps the ring's alpha tied to two known fill alpha levels.
 */
package app.ui.circle;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
    public final int activeAlpha;
    public final int activeStrokeAlpha;
    public final Paint fillPaint;
    public final boolean hasStroke;
    public final int inactiveAlpha;
    public final int inactiveStrokeAlpha;
    /**
     * Read on each draw and never clamped.
     */
    public float scale;
    public final Paint strokePaint;

    /**
     * Passes stroke color 0, so hasStroke is false and the stroke alphas are never used.
     */
    public CircleDrawable(int fillColor, int activeAlpha, int inactiveAlpha) {
        this(fillColor, activeAlpha, inactiveAlpha, 0, 0, 0);
    }

    public CircleDrawable(int fillColor, int activeAlpha, int inactiveAlpha, int strokeColor, int activeStrokeAlpha, int inactiveStrokeAlpha) {
        Paint paint = new Paint();
        this.fillPaint = paint;
        this.strokePaint = new Paint();
        this.scale = 1.0f;
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        this.activeAlpha = activeAlpha;
        this.inactiveAlpha = inactiveAlpha;
        // Any nonzero color enables the ring, including colors whose own alpha is zero.
        boolean hasStroke = strokeColor != 0;
        this.hasStroke = hasStroke;
        if (hasStroke) {
            Paint stroke = this.strokePaint;
            stroke.setAntiAlias(true);
            stroke.setColor(strokeColor);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(2.0f);
        }
        this.activeStrokeAlpha = activeStrokeAlpha;
        this.inactiveStrokeAlpha = inactiveStrokeAlpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Integer division floors odd sizes. With bounds (0,0,100,60), the centre is (50,30) and
        // the radius is min(100,60)/2 = 30; at scale 1 the fill radius is 29 and the ring radius
        // 27.
        int centerX = (bounds.right + bounds.left) / 2;
        int centerY = (bounds.top + bounds.bottom) / 2;
        int radius = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2;
        float x = centerX;
        float y = centerY;
        float r = radius;
        canvas.drawCircle(x, y, (this.scale * r) - 1.0f, this.fillPaint);
        if (this.hasStroke) {
            // 描边圆再向内收缩一个描边宽度
            canvas.drawCircle(x, y, (this.scale * r) - 1.0f - 2.0f, this.strokePaint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        // Reports only the fill alpha; the ring alpha may differ.
        return this.fillPaint.getAlpha();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.fillPaint.setAlpha(alpha);
        if (this.hasStroke) {
            // An alpha matching neither level leaves the ring alpha unchanged. If both levels are
            // equal, the active branch wins.
            if (alpha == this.activeAlpha) {
                this.strokePaint.setAlpha(this.activeStrokeAlpha);
            } else if (alpha == this.inactiveAlpha) {

                this.strokePaint.setAlpha(this.inactiveStrokeAlpha);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // The filter applies only to the fill; the ring keeps its own color.
        this.fillPaint.setColorFilter(colorFilter);
    }
}
