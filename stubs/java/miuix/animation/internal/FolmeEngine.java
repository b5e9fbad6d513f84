// Stand-in for the vendor UI library's miuix.animation.internal.FolmeEngine (not served): the engine
// that runs the animations' frames, with the listeners registered on it.
package miuix.animation.internal;

import java.util.ArrayList;
import java.util.List;

import miuix.animation.listener.EngineListener;

public class FolmeEngine {

    private final List<EngineListener> listeners = new ArrayList<>();

    /** Registers the listener on the engine's thread (callers post this). */
    public static void addListener(FolmeEngine engine, EngineListener listener) {
        engine.listeners.add(listener);
    }
}
