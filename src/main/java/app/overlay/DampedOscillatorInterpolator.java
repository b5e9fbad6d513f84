/*
 * Interpolator returning 1 + e^(damping·t)·(cosAmplitude·cos(frequency·t) +
 * sinAmplitude·sin(frequency·t)); at t = 0 it gives 1 + cosAmplitude, and with negative damping
 * the output settles toward 1.
 */
package app.overlay;

import android.view.animation.Interpolator;

public final class DampedOscillatorInterpolator implements Interpolator {
    public float sinAmplitude;
    public float damping;
    public float frequency;
    public float cosAmplitude;

    @Override
    public final float getInterpolation(float input) {
        double expTerm = Math.pow(Math.E, this.damping * input);
        double cosTerm = this.cosAmplitude * Math.cos(this.frequency * input);
        double sinTerm = this.sinAmplitude * Math.sin(this.frequency * input);
        double result = (cosTerm + sinTerm) * expTerm + 1.0D;
        return (float)result;
    }
}
