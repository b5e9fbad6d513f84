package audio;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ReflectUtil;

/**
 * Applies the recognition service's force-use choice to the audio system: on forces recording to
 * the speaker route, off clears the forced route. A system that refuses the hidden call only logs.
 */
public final class ScrollActionFilter {
    private static final int FOR_RECORD = 2;
    private static final int FORCE_NONE = 0;
    private static final int FORCE_SPEAKER = 1;

    public static void setForceUse(boolean forceSpeaker) {
        try {
            ReflectUtil.callStaticObjectMethod(Class.forName("android.media.AudioSystem"), "setForceUse",
                    new Class<?>[] {int.class, int.class}, FOR_RECORD, forceSpeaker ? FORCE_SPEAKER : FORCE_NONE);
        } catch (Throwable e) {
            MiuiA11yLogUtil.e("ScrollActionFilter", "setForceUse: " + e);
        }
    }
}
