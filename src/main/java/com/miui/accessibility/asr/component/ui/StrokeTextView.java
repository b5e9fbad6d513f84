/*
 * Draws its text twice through the TextView's own paint: first stroked 4 px wide in black, then
 * filled in white on top, giving white glyphs with a black outline.
 */
package com.miui.accessibility.asr.component.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    public TextPaint strokePaint = new TextPaint();

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        strokePaint = getPaint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeMiter(10);
        setTextColor(Color.BLACK);
        strokePaint.setStrokeWidth(4);
        super.onDraw(canvas);

        // The white fill covers the inner half of the stroke, so only about 2 px of black shows
        // around each glyph.
        strokePaint.setStyle(Paint.Style.FILL);
        setTextColor(Color.WHITE);
        super.onDraw(canvas);
    }
}
