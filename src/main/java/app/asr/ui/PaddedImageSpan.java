/*
 * Image span that pads its drawable horizontally when drawing and centres it against the line's
 * font metrics when measuring.
 */
package app.asr.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import text.format.StringMathUtils;

public final class PaddedImageSpan extends ImageSpan {
  public int padding;

  public PaddedImageSpan(final Drawable drawable) {
    super(drawable);
  }

  @Override
  public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
    Drawable drawable = getDrawable();
    canvas.save();
    Rect bounds = drawable.getBounds();
    // The drawable's bounds are widened on both sides for the draw, then restored from this copy,
    // so the padding never stays on the drawable.
    Rect saved = new Rect(bounds);
    bounds.left = bounds.left - padding;
    drawable.getBounds().right += padding;
    // The canvas translation is undone by restore(), so later spans draw at their own positions.
    canvas.translate(x, StringMathUtils.toColumnIndex(bottom - top, drawable.getBounds().bottom, 2, top));
    drawable.draw(canvas);
    bounds.set(saved);
    canvas.restore();
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Drawable drawable = this.getDrawable();
    Rect bounds = drawable.getBounds();
    if (fm != null) {
      Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
      int fontHeight = paintMetrics.bottom - paintMetrics.top;
      int halfHeight = (bounds.bottom - bounds.top) / 2;
      int quarterFont = fontHeight / 4;
      fm.top = fm.ascent = -(halfHeight + quarterFont);
      fm.bottom = halfHeight - quarterFont;
      fm.descent = fm.bottom;
    }

    // The reported width is the drawable's right edge; the padding is not added to it.
    return bounds.right;
  }
}
