/*
 * Draws a symmetric row of rounded bars: a centre bar plus mirrored pairs, whose heights are read
 * from a 50-entry history at offsets that shift with a frame counter. RefreshTask reposts itself
 * on the UI thread, bumping frameCount and requesting a redraw each time. reset refills the
 * history with the minimum height and restores bar alphas. Bars beyond the third from the centre
 * fade in while taller than the minimum and fade out from the edge inward after idling.
 */
package com.miui.accessibility.asr.component.ui;

import app.speech.AttrIds;

import android.animation.IntEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.miui.accessibility.common.utils.ThreadUtil;

import java.util.LinkedList;

import app.asr.ui.DampedOscillationInterpolator;

public class RecordingWaveView extends View {

  public final int barGap;

  public final int barWidth;

  public final int barRadius;

  public final int maxHeight;

  public final int minHeight;

  public final int barCount;

  public final int visibleBars;

  public final int inactiveColor;

  public final int activeColor;

  public int frameCount = 1;

  public boolean running = false;

  public final Paint paint = new Paint();

  public final int startX;

  /**
   * These fields are static, so each construction overwrites the values for every instance; with
   * the default 80 px max height they become 0.0056 and 0.048.
   */
  public static double barGrowth = 0.05;

  public static double barDecay = 0.05;

  public int barX;

  public final int[] barAlphas;

  public final int[] barFrames;

  public final RefreshTask refreshTask = new RefreshTask();

  public final DampedOscillationInterpolator spring;

  public final IntEvaluator evaluator = new IntEvaluator();

  public final LinkedList<Integer> heights = new LinkedList<>();

  public int currentHeight;

  public RecordingWaveView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // rebound
    DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator();
    interpolator.cosAmplitude = -1F;
    double mass = 1F;
    // Mass 1 with ω = 2π gives stiffness k = 4π² ≈ 39.5 and damping c = 0.9·4π ≈ 11.3, a damping
    // ratio of 0.9; frequency = √(4k − c²)/2 ≈ 2.74 and decay = −c/2 ≈ −5.65.
    double ω = 2 * Math.PI / mass;
    float k = (float) (Math.pow(ω, 2.0) * mass);
    float c = (float) (0.9F * (4 * Math.PI) * mass / mass);
    float under = (float) Math.sqrt(4F * k - c * c);
    float frequency = under / 2F;
    interpolator.frequency = frequency;
    float decay = -((c / 2F) * 1F);
    interpolator.decay = decay;
    float cosAmplitude = interpolator.cosAmplitude;
    // B = −decay·A/frequency ≈ −2.06 for A = −1, the value that gives e^(decay·t)(A·cos + B·sin)
    // zero slope at t = 0.
    float sinAmplitude = (0F - decay * cosAmplitude) / frequency;
    interpolator.sinAmplitude = sinAmplitude;
    spring = interpolator;

    TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.waveViewAttrs);
    barGap = a.getDimensionPixelSize(5, 25);
    barWidth = a.getDimensionPixelSize(4, 4);
    barRadius = barWidth / 2;
    maxHeight = a.getDimensionPixelSize(2, 80);
    minHeight = barRadius * 2;
    barCount = a.getInt(3, 5);
    // Half the bar count rounded up, covering the centre bar plus one side of the mirror; 5 bars
    // give 3.
    visibleBars = (barCount / 2) + (barCount % 2);
    inactiveColor = a.getColor(0, Color.GRAY);
    activeColor = a.getColor(1, Color.BLUE);
    a.recycle();

    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);

    // Left edge of the centre bar; with the defaults (29 px pitch) it is 58, and the measured
    // width of 120 centres the bar at 60.
    startX = (visibleBars - 1) * (barGap + barWidth);

    barGrowth = (0.7F * maxHeight / 10000);
    barDecay = (0.3F * maxHeight / 500);

    barAlphas = new int[visibleBars];
    barFrames = new int[visibleBars];

    reset();
  }

  public final void reset() {
    currentHeight = minHeight;

    for (int i = 0; i < barAlphas.length; i++) {
      // onDraw never changes the alpha of indices 0–2, so the centre and first two pairs stay
      // opaque; outer bars start hidden.
      barAlphas[i] = (i <= 2) ? 255 : 0;
      barFrames[i] = 0;
    }
    heights.clear();
    for (int i = 0; i < 50; i++) {
      heights.add(minHeight);
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // 0 on the first frame and capped at 9 after ten frames, so reads shift toward the front of
    // the list as frames advance.
    int index = Math.min(frameCount - 1, 9);
    Paint paint = this.paint;
    int color = isEnabled() ? activeColor : inactiveColor;
    paint.setColor(color);

    barX = 0;
    int itemHeight = heights.get(9 - index);
    currentHeight = itemHeight;

    int top = (getHeight() - itemHeight) / 2;
    canvas.drawRoundRect(
            startX,
            top,
            startX + barWidth,
            (top + itemHeight),
            barRadius,
            barRadius,
            paint);

    for (int i = 1; i < visibleBars; i++) {

      // Bar i reads heights[3i + 10 − index], reaching at most 3(visibleBars − 1) + 10, so the
      // 50-entry list allows visibleBars up to 14 (barCount ≤ 28).
      int height = heights.get((i * 3) + 10 - index);

      // Each step outward scales the height by 0.8 per step, e.g. 80 px at i = 2 becomes 51, but
      // it never goes below minHeight.
      height = (int) (height * Math.pow(0.8, i));
      height = Math.max(height, minHeight);

      barX = startX - (barGap + barWidth) * i;

      top = (getHeight() - height) / 2;
      if (i > 2) {
        int alpha;
        if ((height == minHeight) && (barAlphas[i] > 0)) {
          if (barFrames[i] < 50) {
            barFrames[i] += 1;
          } else {
            // After 50 idle frames the bar loses 22 alpha per frame (about 12 frames), but only
            // once the next outer bar has fully faded, so fading runs from the edge inward.
            if ((i < visibleBars - 1 && barAlphas[i + 1] == 0 && barFrames[i + 1] == 0)
                    || i == visibleBars - 1) {
              alpha = barAlphas[i] - 22;
              if (alpha < 0) {
                alpha = 0;
                barFrames[i] = 0;
              }
              barAlphas[i] = alpha;
            }
          }

        } else if (height > minHeight && barAlphas[i] < 255) {
          // A rising bar regains 43 alpha per frame and reaches 255 within six frames.
          barAlphas[i] = Math.min(255, barAlphas[i] + 43);
        }

        paint.setAlpha(barAlphas[i]);
      }

      canvas.drawRoundRect(
              barX,
              top,
              barX + barWidth,
              (top + height),
              barRadius,
              barRadius,
              paint);
      // Mirror image of the bar at barX, placed on the right side of the centre.
      canvas.drawRoundRect(
              startX + (barGap + barWidth) * i,
              top,
              startX + (barGap + barWidth) * i + barWidth,
              (top + height),
              barRadius,
              barRadius,
              paint);


      paint.setAlpha(255);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width covers barCount bars and the gaps between them and ignores the width spec: 5·29 −
    // 25 = 120 with the defaults.
    int width = (barGap + barWidth) * barCount - barGap;
    setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }

  private final class RefreshTask implements Runnable {

    @Override
    public void run() {
      postInvalidate();
      frameCount += 1;
      // 1000 / 60 is 16 ms in integer math; the task reposts itself on every run, so one post
      // keeps frames coming.
      ThreadUtil.postDelayedOnUiThread(refreshTask, 1000 / 60);
    }
  }
}
