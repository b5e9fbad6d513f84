// Stand-in for the vendor UI library's miuix.animation.base.AnimConfig (not served): the settings of
// an animation, here the listeners told of its frames and end.
package miuix.animation.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miuix.animation.listener.TransitionListener;

public class AnimConfig {

    public final List<TransitionListener> listeners = new ArrayList<>();

    public AnimConfig addListeners(TransitionListener... added) {
        listeners.addAll(Arrays.asList(added));
        return this;
    }

    public AnimConfig removeListeners(TransitionListener... removed) {
        listeners.removeAll(Arrays.asList(removed));
        return this;
    }
}
