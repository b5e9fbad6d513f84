/*
 * Draws an image span whose drawable is widened by extraPadding on both sides, then paints a fixed
 * text with badgePaint at badgeX/badgeY over it. getSize reserves line height equal to the
 * drawable's height, split around the text, and reports bounds.right as the span's width.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import text.format.StringMathUtils;

public final class BadgeImageSpan extends ImageSpan {
    public int extraPadding;
    public int badgeX;
    public int badgeY;
    public Paint badgePaint;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int y, int bottom, Paint paint) {
        Drawable drawable = this.getDrawable();
        canvas.save();
        // copyBounds returns a copy, so the widening below, which edits the getBounds rect in
        // place, can be undone by setBounds after drawing.
        Rect originalBounds = drawable.copyBounds();
        Rect bounds = drawable.getBounds();
        bounds.left = bounds.left - this.extraPadding;
        Rect bounds2 = drawable.getBounds();
        bounds2.right = bounds2.right + this.extraPadding;
        int height = bottom - top;
        int bottomOffset = drawable.getBounds().bottom;
        // The vertical offset comes from StringMathUtils.toColumnIndex applied to the line height,
        // the drawable's bottom, 2 and top; canvas.restore undoes the translate.
        canvas.translate(x, StringMathUtils.toColumnIndex(height, bottomOffset, 2, top));
        drawable.draw(canvas);
        drawable.setBounds(originalBounds);
        canvas.drawText("9", (float)this.badgeX, (float)this.badgeY, this.badgePaint);
        canvas.restore();
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = this.getDrawable();
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int fontHeight = metrics.bottom - metrics.top;
            // Half the image height plus a quarter of the font height sits above the baseline, the
            // rest below. Example: image 40 px tall, font 32 px gives ascent -28 and descent 12,
            // spanning 40 px.
            int imgHeight = (bounds.bottom - bounds.top) / 2;
            int textHeight = fontHeight / 4;
            int offset = imgHeight - textHeight;
            int centerOffset = imgHeight + textHeight;
            fm.top = fm.ascent = -centerOffset;
            fm.descent = offset;
            fm.bottom = offset;
        }

        return bounds.right;
    }

    public BadgeImageSpan(Drawable drawable) {
        super(drawable);
    }
}
