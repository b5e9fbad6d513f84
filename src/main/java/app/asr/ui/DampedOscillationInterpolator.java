/*
 * Interpolator that returns 1 plus a sine/cosine oscillation scaled by the exponential envelope
 * e^(decay·input).
 */
package app.asr.ui;

import android.view.animation.Interpolator;

public final class DampedOscillationInterpolator implements Interpolator {
  public float frequency;
  public float decay;
  public float cosAmplitude;
  public float sinAmplitude;

  @Override
  public final float getInterpolation(final float input) {
    // Example: at input 0 the envelope is 1 and sin is 0, so the result is 1 + cosAmplitude;
    // cosAmplitude = -1 starts at 0. A negative decay shrinks the swing toward 1.
    double envelope = Math.pow(2.718281828459045D, (double) (input * this.decay));
    double oscillation = (double) this.cosAmplitude * Math.cos(this.frequency * input) + (double) this.sinAmplitude * Math.sin(this.frequency * input);
    return (float) (oscillation * envelope + 1.0D);
  }
}
