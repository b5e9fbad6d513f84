/*
 * Volume action whose step of -100 goes unchanged to the volume calls. It does not override
 * getIsSupportRepeat.
 */
package app.ixsalix.action2;

import android.content.Context;

public final class VolumeDownFullAction extends VolumeAction {
    public VolumeDownFullAction(String name, Context context, int resId, int minSdk) {
        super(name, context, resId, minSdk);
    }

    @Override
    public final int compareTo(Object obj) {
        return 0;
    }

    @Override
    public final int getStep() {
        return -100;
    }
}
