/*
 * Drawable that draws nothing, ignores alpha and color filter changes, and reports its opacity as
 * PixelFormat.TRANSPARENT.
 */
package graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;

public final class EmptyDrawable extends BaseDrawable {
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
