/*
 * Callback that receives horizontal and vertical scroll deltas as floats.
 */
package app.callbacks;

public interface ScrollListener {
    void onScrolled(float dx, float dy);
}
