// Stand-in for the vendor UI library's miuix.animation.listener.UpdateInfo (not served): one
// animated property and its value at the current frame.
package miuix.animation.listener;

import android.util.FloatProperty;
import android.view.View;

import java.util.Collection;

public class UpdateInfo {

    public final FloatProperty<View> property;

    private float value;

    public UpdateInfo(FloatProperty<View> property) {
        this.property = property;
    }

    public float getFloatValue() {
        return value;
    }

    public void setFloatValue(float value) {
        this.value = value;
    }

    public static UpdateInfo findBy(Collection<UpdateInfo> updates, FloatProperty<View> property) {
        for (UpdateInfo info : updates) {
            if (info.property == property) {
                return info;
            }
        }
        return null;
    }
}
