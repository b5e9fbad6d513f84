/*
 * Callback that receives a bounding rectangle as an Android Rect.
 */
package app.callbacks;

import android.graphics.Rect;

public interface BoundsListener {
    void onBoundsChanged(Rect rect);
}
