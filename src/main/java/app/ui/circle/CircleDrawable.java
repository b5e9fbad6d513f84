package app.ui.circle;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
    public final int activeAlpha;
    public final int activeStrokeAlpha;
    public final Paint fillPaint;
    public final boolean hasStroke;
    public final int inactiveAlpha;
    public final int inactiveStrokeAlpha;
    public float scale;
    public final Paint strokePaint;

    public CircleDrawable(int i, int i2, int i3) {
        this(i, i2, i3, 0, 0, 0);
    }

    /**
     * Arguments are fill color, active and inactive fill alpha, stroke color, and active and
     * inactive stroke alpha. A stroke color of 0 turns the stroke off.
     */
    public CircleDrawable(int i, int i2, int i3, int i4, int i5, int i6) {
        Paint paint = new Paint();
        this.fillPaint = paint;
        this.strokePaint = new Paint();
        this.scale = 1.0f;
        paint.setAntiAlias(true);
        paint.setColor(i);
        this.activeAlpha = i2;
        this.inactiveAlpha = i3;
        boolean z = i4 != 0;
        this.hasStroke = z;
        if (z) {
            Paint paint2 = this.strokePaint;
            paint2.setAntiAlias(true);
            paint2.setColor(i4);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(2.0f);
        }
        this.activeStrokeAlpha = i5;
        this.inactiveStrokeAlpha = i6;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // Radius is half the shorter side. Bounds 0,0,100,80 give centre 50,40 and radius 40. At
        // scale 1 the fill radius is 39 and the stroke radius 37.
        Rect bounds = getBounds();
        int i = (bounds.right + bounds.left) / 2;
        int i2 = (bounds.top + bounds.bottom) / 2;
        int min = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2;
        float f = i;
        float f2 = i2;
        float f3 = min;
        canvas.drawCircle(f, f2, (this.scale * f3) - 1.0f, this.fillPaint);
        if (this.hasStroke) {
            // 描边圆再向内收缩一个描边宽度
            canvas.drawCircle(f, f2, (this.scale * f3) - 1.0f - 2.0f, this.strokePaint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.fillPaint.getAlpha();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.fillPaint.setAlpha(i);
        if (this.hasStroke) {
            if (i == this.activeAlpha) {
                this.strokePaint.setAlpha(this.activeStrokeAlpha);
            } else if (i == this.inactiveAlpha) {
                this.strokePaint.setAlpha(this.inactiveStrokeAlpha);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // Only the fill is filtered. The stroke keeps its own color.
        this.fillPaint.setColorFilter(colorFilter);
    }
}
