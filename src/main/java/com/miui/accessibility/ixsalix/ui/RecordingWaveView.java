/*
 * Draws a row of rounded bars, mirrored about a centre bar, with heights read from a 50-entry
 * height history and outer bars that fade in and out. A runnable that posts itself again
 * invalidates the view every 16 ms and bumps frameCount. onDraw turns frameCount into an offset
 * into the history, so successive frames read different entries. The constructor reads sizes, bar
 * count and colors from styled attributes and derives the layout values that onDraw and onMeasure
 * share.
 */
package com.miui.accessibility.ixsalix.ui;

import app.overlay.DampedOscillatorInterpolator;

import android.animation.IntEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miui.accessibility.R;
import com.miui.accessibility.common.utils.ThreadUtil;

import java.util.LinkedList;


public class RecordingWaveView extends View {
    public static double amplitudeScale = 0.05;
    public static double speedScale = 0.05;
    public final int barCount;
    /**
     * Frames an outer bar has spent at minimum height while visible; it must reach 50 before
     * fading starts and is cleared once the bar has faded to 0.
     */
    public final int[] barHoldCounts;
    public final int barWidth;
    public int barX;
    public final int barSpacing;
    public final int cornerRadius;
    public int currentHeight;
    /**
     * Starts at 1 so the first draw uses history offset 0.
     */
    public int frameCount = 1;
    /**
     * Bars from the centre to one edge, counting the centre, so 2 * halfBarCount - 1 bars are
     * drawn.
     */
    public final int halfBarCount;
    public final int maxHeight;
    public final int minHeight;
    public boolean running;
    public final int startX;
    public final Paint paint;
    public final Runnable frameRunnable;
    public final DampedOscillatorInterpolator interpolator;
    public final IntEvaluator intEvaluator;
    public final LinkedList<Integer> heightHistory;
    public int inactiveColor;
    public int activeColor;
    /**
     * Alpha per distance from the centre bar; onDraw changes only entries past index 2.
     */
    public final int[] barAlphas;

    public RecordingWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.running = false;
        this.paint = new Paint();
        this.frameRunnable = new Runnable() {
            @Override
            public final void run() {
                RecordingWaveView view = RecordingWaveView.this;
                view.postInvalidate();
                view.frameCount++;
                // Reschedules itself, so once posted it keeps redrawing about every 16 ms with no
                // further calls.
                ThreadUtil.postDelayedOnUiThread(view.frameRunnable, 16L);
            }
        };
        DampedOscillatorInterpolator spring = new DampedOscillatorInterpolator();
        spring.cosAmplitude = -1.0f;
        // Spring constants for a response of 1 and a damping ratio of 0.9
        double response = 1.0f;
        float stiffness = (float) (Math.pow(6.283185307179586 / response, 2.0) * response);
        float damping = (float) (0.9f * 12.566370614359172 * response / response);
        float dampedFrequency = spring.frequency = (float) Math.sqrt(4.0f * stiffness - damping * damping) / 2.0f;
        // This sets damping ≈ −5.65 and sinAmplitude ≈ −5.65 / 2.74 ≈ −2.06.
        spring.sinAmplitude = (0.0f - (spring.damping = -(damping / 2.0f * 1.0f)) * -1.0f) / dampedFrequency;
        this.interpolator = spring;
        this.intEvaluator = new IntEvaluator();
        this.heightHistory = new LinkedList<>();
        this.currentHeight = 0;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordingWaveView);
        this.barSpacing = a.getDimensionPixelSize(5, 25);
        this.barWidth = a.getDimensionPixelSize(4, 4);
        this.cornerRadius = this.barWidth / 2;
        this.maxHeight = a.getDimensionPixelSize(2, 80);
        // Twice the corner radius, so an idle bar is a fully rounded pill as tall as the bar is
        // wide, rounded down to even: width 4 gives radius 2 and minimum 4.
        this.minHeight = this.cornerRadius * 2;
        this.barCount = a.getInt(3, 5);
        // Rounds barCount / 2 up: 5 gives 1 + 2 = 3.
        this.halfBarCount = (this.barCount % 2) + (this.barCount / 2);
        this.inactiveColor = a.getColor(0, -7829368);
        this.activeColor = a.getColor(1, -16776961);
        a.recycle();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        // Centre bar x, one bar-plus-gap step per side bar, so the leftmost bar starts at 0;
        // defaults width 4, spacing 25 and 5 bars give 2 * 29 = 58, centring it in the 120 px
        // measured width.
        this.startX = (this.halfBarCount - 1) * (this.barSpacing + this.barWidth);
        float height = this.maxHeight;
        // Both statics are rescaled from maxHeight on every construction, so all instances share
        // the last values; maxHeight 80 gives speedScale 0.0056 and amplitudeScale 0.048.
        speedScale = 0.7f * height / 10000.0f;
        amplitudeScale = height * 0.3f / 500.0f;
        this.barAlphas = new int[this.halfBarCount];
        this.barHoldCounts = new int[this.halfBarCount];
        this.currentHeight = this.minHeight;
        for (int index = 0; index < this.barAlphas.length; index++) {
            // The centre and the two nearest side bars start opaque; farther bars start hidden and
            // only fade in once they rise above minHeight.
            this.barAlphas[index] = index <= 2 ? 255 : 0;
            this.barHoldCounts[index] = 0;
        }
        this.heightHistory.clear();
        // onDraw reads up to entry 3 * (halfBarCount - 1) + 10, so halfBarCount must stay at most
        // 14 for these 50 entries to cover it.
        for (int index = 0; index < 50; index++) {
            this.heightHistory.add(Integer.valueOf(this.minHeight));
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offset climbs 0 to 9 over the first ten frames, then holds at 9.
        int displayIndex = this.frameCount - 1;
        if (displayIndex > 9) {
            displayIndex = 9;
        }
        Paint paint = this.paint;
        paint.setColor(isEnabled() ? this.activeColor : this.inactiveColor);
        this.barX = 0;
        // Entry 9 - offset: entry 9 on the first frame, entry 0 from the tenth on.
        int barHeight = this.heightHistory.get((10 - displayIndex) - 1).intValue();
        this.currentHeight = barHeight;
        int drawTop = (getHeight() - barHeight) / 2;
        int centerX = this.startX;
        canvas.drawRoundRect(centerX, drawTop, centerX + this.barWidth, drawTop + barHeight, this.cornerRadius, this.cornerRadius, paint);
        for (int index = 1; index < this.halfBarCount; index++) {
            // Side bar i reads entry 3i + 10 - offset, three entries further back per step
            // outward; at offset 0, bar 1 reads 13 and bar 2 reads 16.
            int historyHeight = this.heightHistory.get(((index * 3) + 10) - displayIndex).intValue();
            double offset = historyHeight;
            // Shrinks by 0.8 per step, clamped to minHeight: an 80 px entry gives 64 at step 1 and
            // 51 at step 2.
            double decay = Math.pow(0.8d, index);
            int scaledHeight = (int) (offset * decay);
            if (scaledHeight < this.minHeight) {
                scaledHeight = this.minHeight;
            }
            this.barX = this.startX - ((this.barSpacing + this.barWidth) * index);
            int barTop = (getHeight() - scaledHeight) / 2;
            if (index > 2) {
                int minHeight = this.minHeight;
                if (scaledHeight == minHeight && this.barAlphas[index] > 0) {
                    // An idle outer bar stays visible for a while, then fades out from the outside in
                    if (this.barHoldCounts[index] < 50) {
                        this.barHoldCounts[index]++;
                    } else {
                        int lastIndex = this.halfBarCount - 1;
                        // Fading goes from the edge inward: a bar waits until its outer neighbour
                        // has alpha 0 and a cleared hold count.
                        boolean nextFaded = index < lastIndex
                                && this.barAlphas[index + 1] == 0 && this.barHoldCounts[index + 1] == 0;
                        if (nextFaded || index == lastIndex) {
                            // 22 per frame: 255 takes 11 steps to reach 13, and the twelfth goes
                            // below zero, clamping to 0 and clearing the hold count, which
                            // releases the next inner bar.
                            int alpha = this.barAlphas[index] - 22;
                            if (alpha < 0) {
                                this.barHoldCounts[index] = 0;
                                alpha = 0;
                            }
                            this.barAlphas[index] = alpha;
                        }
                    }
                } else if (scaledHeight > minHeight && this.barAlphas[index] < 255) {
                    // 43 per frame reaches 215 after five frames and clamps to 255 on the sixth.
                    int alpha = this.barAlphas[index] + 43;
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    this.barAlphas[index] = alpha;
                }
                paint.setAlpha(this.barAlphas[index]);
            }
            int leftX = this.barX;
            float top = barTop;
            float bottom = barTop + scaledHeight;
            canvas.drawRoundRect(leftX, top, leftX + this.barWidth, bottom, this.cornerRadius, this.cornerRadius, paint);
            // The right twin mirrors the left bar about startX with the same top, bottom and
            // alpha.
            int rightStartX = this.startX + ((this.barSpacing + this.barWidth) * index);
            canvas.drawRoundRect(rightStartX, top, rightStartX + this.barWidth, bottom, this.cornerRadius, this.cornerRadius, paint);
            // The paint is shared by every bar in this pass, so the fade alpha must not carry into
            // the next bar.
            paint.setAlpha(255);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // barCount bars with one gap fewer than bars; the width spec is ignored. Defaults give 29
        // * 5 - 25 = 120.
        int desiredWidth = (this.barWidth + this.barSpacing) * this.barCount;
        int measuredWidth = desiredWidth - this.barSpacing;
        int desiredHeight = getSuggestedMinimumHeight();
        setMeasuredDimension(measuredWidth, View.getDefaultSize(desiredHeight, heightMeasureSpec));
    }
}
