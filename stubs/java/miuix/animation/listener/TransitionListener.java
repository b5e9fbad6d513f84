// Stand-in for the vendor UI library's miuix.animation.listener.TransitionListener (not served): told
// of each frame of an animation and of how it ended.
package miuix.animation.listener;

import java.util.Collection;

public class TransitionListener {

    public void onUpdate(Object target, Collection<UpdateInfo> updates) {
    }

    public void onComplete(Object target) {
    }

    public void onCancel(Object target) {
    }
}
