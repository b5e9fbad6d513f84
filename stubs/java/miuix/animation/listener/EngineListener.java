// Stand-in for the vendor UI library's miuix.animation.listener.EngineListener (not served): told by
// the animation engine when it starts and stops running frames.
package miuix.animation.listener;

public interface EngineListener {
}
