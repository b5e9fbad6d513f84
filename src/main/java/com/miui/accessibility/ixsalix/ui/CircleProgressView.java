/*
 * Draws a clockwise arc around the view's centre. The arc starts at the top and its sweep is
 * proportional to progress over max, with the radius taken from a dimension resource. setMax must
 * receive a positive value before anything is drawn. setProgress triggers the redraw, while setMax
 * does not.
 */
package com.miui.accessibility.ixsalix.ui;

import a7.CirclePaintInitializer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.miui.accessibility.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CircleProgressView extends View {
    /**
     * The Paint is built on the first getPaint call by an initializer that receives this view,
     * then reused for every later draw.
     */
    public final Lazy paintLazy;
    public int max;
    public int progress;

    public CircleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paintLazy = LazyKt.lazy(new CirclePaintInitializer(this));
    }

    private final Paint getPaint() {
        return (Paint) this.paintLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of zero or less draws nothing, which also keeps the division below from dividing
        // by zero.
        if (this.max <= 0) {
            return;
        }
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        float dimension =
                getResources()
                        .getDimension(R.dimen.ai_window_controller_play_progress_radius);
        RectF rectF =
                new RectF(
                        ((float) width) - dimension,
                        ((float) height) - dimension,
                        ((float) width) + dimension,
                        ((float) height) + dimension);
        if (canvas != null) {
            // A start angle of -90 degrees is the top of the circle. The sweep uses integer
            // division, so progress 1 of max 3 gives 120 degrees and progress 1 of max 7 gives 51
            // rather than 51.4.
            canvas.drawArc(rectF, -90.0f, (float) ((this.progress * 360) / this.max), false,
                    getPaint());
        }
    }

    /**
     * No invalidate here, so a new max only shows on the next redraw, such as the one after
     * setProgress.
     */
    public final void setMax(int max) {
        this.max = max;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
