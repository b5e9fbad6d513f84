/*
 * Draws a live level meter as a row of rounded vertical bars. addAmplitude scales each sample into
 * a pixel height and queues it, and onDraw paints default-color dots for empty slots followed by
 * the queued bars, newest at the right. While recording, every draw posts a delayed message to a
 * handler built around RecordingProgressCallback; once the state leaves recording, draws stop
 * reposting it. setMaxAmplitude separately tracks a peak over short time windows, read through
 * getMaxAmplitude.
 */
package com.miui.accessibility.asr.component.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.miui.accessibility.asr.component.Styleable;
import com.miui.accessibility.asr.component.view.RecordingProgressCallback;

import java.util.LinkedList;

public class RecordingProgressView extends View {
    public int interval;
    public int indicatorWidth;
    public int indicatorRadius;
    public int indicatorMaxHeight;
    public int indicatorNum;
    public int indicatorColor;
    public int defaultColor;
    public int sampleCount;

    public LinkedList<Integer> amplitudes = new LinkedList<>();
    public Paint paint = new Paint();
    public int offsetX;

    public double maxAmplitude;
    public long lastUpdateTime;

    public int warmupCount;
    public int warmupSize = 10; // number of large samples clamped to half the max height

    /**
     * 0 is the initial state and 2 is paused; only 1 keeps the delayed messages going.
     */
    public int state = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RESET = 3;

    public Handler handler = new Handler(new RecordingProgressCallback(this));

    public RecordingProgressView(Context context) {
        super(context);
    }

    public RecordingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RecordingProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public static double getMaxAmplitude(RecordingProgressView view) {
        return view.maxAmplitude;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RecordingProgressView);
        interval = a.getDimensionPixelSize(Styleable.RecordingProgressView_interval, 25);
        indicatorWidth = a.getDimensionPixelSize(Styleable.RecordingProgressView_indicatorWidth, 4);
        indicatorRadius = indicatorWidth / 2;
        indicatorMaxHeight = a.getDimensionPixelSize(Styleable.RecordingProgressView_indicatorMaxHeight, 29);
        // sampleCount starts equal to indicatorNum, so the queue holds at most one sample per
        // slot.
        sampleCount = indicatorNum = a.getInt(Styleable.RecordingProgressView_indicatorNum, 22);
        defaultColor = a.getColor(Styleable.RecordingProgressView_defaultColor, Color.GRAY);
        indicatorColor = a.getColor(Styleable.RecordingProgressView_indicatorColor, Color.GRAY);
        a.recycle();

        paint.setAntiAlias(true);
        paint.setColor(Color.TRANSPARENT);
    }

    public void startRecording() {
        if (this.state != STATE_RECORDING) {
            this.state = STATE_RECORDING;
            // Restarting the timestamp begins a fresh peak window for setMaxAmplitude; invalidate
            // triggers the draw that starts posting messages.
            lastUpdateTime = SystemClock.elapsedRealtime();
            invalidate();
        }
    }

    public void pauseRecording() {
        if (state != 0) {
            this.state = 2;
        }
    }

    public void reset() {
        this.state = STATE_RESET;
        amplitudes.clear();
        invalidate();
        warmupCount = 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested width is ignored; with the defaults this is (25 + 4) * 22 = 638 px.
        int width = (interval + indicatorWidth) * indicatorNum;
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(defaultColor);
        int top;
        offsetX = 0;
        top = getHeight() / 2 - indicatorRadius;
        // With 22 slots and 5 samples, 17 placeholder dots come first, each centered vertically.
        for (int i = 0; i < indicatorNum - amplitudes.size(); i++) {
            canvas.drawCircle(offsetX + indicatorRadius, top + indicatorRadius, indicatorRadius, paint);
            offsetX += indicatorWidth + interval;
        }
        paint.setColor(isEnabled() ? indicatorColor : defaultColor);
        int redundantAmplitudeCount = 0;
        int temp;
        for (int amplitude : amplitudes) {
            // Skips the oldest samples when more are queued than there are slots, so only the
            // newest indicatorNum are drawn.
            if (amplitudes.size() - redundantAmplitudeCount > indicatorNum) {
                redundantAmplitudeCount++;
                continue;
            }
            temp = amplitude;
            // Each bar is a rectangle of the sample's height centered vertically, with a circle on
            // each end to round it.
            top = (getHeight() - temp) / 2;
            canvas.drawCircle(offsetX + indicatorRadius, top, indicatorRadius, paint);
            canvas.drawRect(offsetX, top, offsetX + indicatorWidth, top + temp, paint);
            canvas.drawCircle(offsetX + indicatorRadius, top + temp, indicatorRadius, paint);
            offsetX += indicatorWidth + interval;
        }
        if (state == STATE_RECORDING) {
            // Removing first leaves at most one pending message 1 however often the view redraws.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 130);
        }
    }

    public void setMaxAmplitude(double maxAmplitude) {
        if (maxAmplitude > this.maxAmplitude) {
            this.maxAmplitude = maxAmplitude;
        }
        // After more than 150 ms the window restarts and, while recording, the peak is cleared,
        // including a value raised by this same call.
        if (SystemClock.elapsedRealtime() - lastUpdateTime > 150) {
            lastUpdateTime = SystemClock.elapsedRealtime();
            if (state == STATE_RECORDING) {
                this.maxAmplitude = 0;
            }
        }
    }

    public void addAmplitude(double amplitude) {
        // Drops the oldest sample when full, keeping a sliding window of the newest sampleCount
        // values.
        if (amplitudes.size() == sampleCount) {
            amplitudes.removeFirst();
        }
        double propAmplitude = amplitude * 0.05;
        // Integer division: a max height of 29 gives 14.
        double indicatorHalfMaxHeight = indicatorMaxHeight / 2;
        if (propAmplitude > indicatorHalfMaxHeight) {
            // The post-increment clamps the first 10 oversized samples after a reset; later ones
            // grow with the square root of the excess. With height 29, 1000 scales to 50 > 14;
            // after warm-up it becomes sqrt(1000 - 280) * 0.25 + 14, about 20.7, stored as 20.
            if (warmupCount++ < warmupSize) {
                propAmplitude = indicatorHalfMaxHeight;
            } else {
                propAmplitude = Math.sqrt((amplitude - indicatorHalfMaxHeight / 0.05)) * 0.05 * 5.0 + indicatorHalfMaxHeight;
            }
        }
        // Heights are capped at indicatorMaxHeight, so 29 with the defaults.
        amplitudes.add((int) (propAmplitude > indicatorMaxHeight ? indicatorMaxHeight : propAmplitude));
        invalidate();
    }
}
