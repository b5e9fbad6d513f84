/*
 * Callback pair that reports completion and a boolean state change.
 */
package app.message;

public interface ViewCallback {

    void onFinish();

    void onStateChanged(boolean state);
}
