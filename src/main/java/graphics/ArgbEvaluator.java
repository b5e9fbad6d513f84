/*
 * Blends two packed ARGB colors for property animations, as a stateless TypeEvaluator shared
 * through INSTANCE.
 */
package graphics;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Interpolates the color channels in linear space (gamma 2.2) and the alpha channel linearly.
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object startValue, Object endValue) {
        int startArgb = (Integer) startValue;
        // The & 255 mask keeps each channel in 0 to 255. Without it, the sign-extending shift
        // would make an alpha of 128 or more negative.
        float startA = ((startArgb >> 24) & 255) / 255.0f;
        int endArgb = (Integer) endValue;
        float startR = ((float) Math.pow(((startArgb >> 16) & 255) / 255.0f, 2.2d));
        float startG = ((float) Math.pow(((startArgb >> 8) & 255) / 255.0f, 2.2d));
        float startB = ((float) Math.pow((startArgb & 255) / 255.0f, 2.2d));
        float endA = ((endArgb >> 24) & 255) / 255.0f;
        float endR = ((float) Math.pow(((endArgb >> 16) & 255) / 255.0f, 2.2d));
        float endR2 = startR + ((endR - startR) * f);
        float endG = ((float) Math.pow(((endArgb >> 8) & 255) / 255.0f, 2.2d));
        float endG2 = startG + ((endG - startG) * f);
        float endB = ((float) Math.pow((endArgb & 255) / 255.0f, 2.2d));
        // invGamma is 1/2.2, which turns the blended linear values back into gamma-encoded ones.
        double invGamma = 0.45454545454545453d;
        // Example: black 0xFF000000 to white 0xFFFFFFFF at f 0.5 blends each color channel to
        // linear 0.5. That becomes 0.5^(1/2.2) ≈ 0.730, and times 255 gives 186, so the result is
        // 0xFFBABABA rather than the plain midpoint 0xFF808080.
        return Integer.valueOf((Math.round((((endA - startA) * f) + startA) * 255.0f) << 24) | (Math.round(((float) Math.pow(endR2, invGamma)) * 255.0f) << 16) | (Math.round(((float) Math.pow(endG2, invGamma)) * 255.0f) << 8) | Math.round(((float) Math.pow(startB + ((endB - startB) * f), invGamma)) * 255.0f));
    }
}
