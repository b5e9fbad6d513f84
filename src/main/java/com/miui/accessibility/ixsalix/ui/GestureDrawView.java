/*
 * Shows one gesture marker at a time: either a single outlined node with a label, or a gradient
 * line between two nodes with the label on the end node. setPoint and setLine store coordinates
 * and text, set their own pending flag, clear the other, and invalidate. onDraw draws whichever
 * flag is set and then clears it. Each set call is therefore rendered once, and any later redraw
 * without a new call leaves the view blank.
 */
package com.miui.accessibility.ixsalix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.miui.accessibility.R;

public final class GestureDrawView extends View {

    /**
     * This stroke is drawn over the fill at the same radius, so it forms a ring on the fill's
     * edge.
     */
    public final Paint outerCirclePaint;
    public final Paint fillPaint;

    public final Paint linePaint;
    public final Paint textPaint;

    public float pointX;
    public float pointY;

    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public float lineEndY;

    /**
     * At most one flag is true after any set call, so the most recent call decides what is drawn.
     */
    public boolean pointPending;
    public boolean linePending;

    /**
     * Text starts empty so drawNode draws no label until a set call supplies one.
     */
    public String text;

    public GestureDrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.ic_outer_circle_width));
        paint.setColor(getContext().getColor(R.color.theme_green_light));
        this.outerCirclePaint = paint;

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(getContext().getColor(R.color.theme_green));
        this.fillPaint = fillPaint;

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.ic_line_width));
        this.linePaint = linePaint;

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getContext().getResources().getDimension(R.dimen.ic_inner_circle_text_size));
        this.textPaint = textPaint;

        this.text = "";
    }

    // Draws a filled node; the outlined variant also shows the label text.
    public final void drawNode(Canvas canvas, float x, float y, boolean outlined) {
        // Both circles use the inner radius resource, which makes the outer stroke straddle the
        // fill's edge.
        canvas.drawCircle(x, y, getContext().getResources().getDimension(R.dimen.ic_inner_circle_radius), this.fillPaint);
        if (outlined) {
            canvas.drawCircle(x, y, getContext().getResources().getDimension(R.dimen.ic_inner_circle_radius), this.outerCirclePaint);
            // TextUtils.isEmpty treats null as empty, so a null text passed to a set call simply
            // draws no label.
            if (!TextUtils.isEmpty(this.text)) {
                String label = this.text;
                // The label is centred horizontally by subtracting half its measured width. The y
                // value is the text baseline, pushed down by the offset resource.
                canvas.drawText(label, x - (this.textPaint.measureText(label) / 2), y + getContext().getResources().getDimension(R.dimen.ic_inner_circle_text_offset), this.textPaint);
            }
        }
    }

    /**
     * Replaces any pending line with a single outlined, labelled node.
     */
    public final void setPoint(float x, float y, String text) {
        this.pointX = x;
        this.pointY = y;
        this.pointPending = true;
        this.linePending = false;
        this.text = text;
        invalidate();
    }

    /**
     * Replaces any pending point. The start node is drawn plain, and the end node is outlined and
     * carries the text.
     */
    public final void setLine(float startX, float startY, float endX, float endY, String text) {
        this.lineStartX = startX;
        this.lineStartY = startY;
        this.lineEndX = endX;
        this.lineEndY = endY;
        this.linePending = true;
        this.pointPending = false;
        this.text = text;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pointPending) {
            drawNode(canvas, this.pointX, this.pointY, true);
            this.pointPending = false;
        } else if (this.linePending) {
            // The gradient is rebuilt on every draw because it is anchored to the current
            // endpoints. CLAMP holds the end colours beyond them.
            this.linePaint.setShader(new LinearGradient(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, Color.parseColor("#CCE3D4"), Color.parseColor("#92D1AB"), Shader.TileMode.CLAMP));
            // The line goes down before both nodes so the circles cover its ends.
            canvas.drawLine(this.lineStartX, this.lineStartY, this.lineEndX, this.lineEndY, this.linePaint);
            drawNode(canvas, this.lineStartX, this.lineStartY, false);
            drawNode(canvas, this.lineEndX, this.lineEndY, true);
            this.linePending = false;
        }
    }
}
