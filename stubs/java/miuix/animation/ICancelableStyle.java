// Stand-in for the vendor UI library's miuix.animation.ICancelableStyle (not served): an animation
// style whose running animations can be stopped.
package miuix.animation;

public interface ICancelableStyle {

    void cancel();
}
