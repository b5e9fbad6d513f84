package phone;

import android.util.ArraySet;

/**
 * Labels of the dialer: call and hang-up buttons, and the labels that get the plain haptic only
 * where their view is not clickable itself (the dial pad's digits are read from their row).
 */
public final class PhoneKeywords {
    public static final ArraySet<String> callLabels = new ArraySet<>();
    public static final ArraySet<String> hangUpLabels = new ArraySet<>();
    public static final ArraySet<String> nonClickableLabels = new ArraySet<>();

    static {
        callLabels.add("拨打");
        callLabels.add("呼叫");
        callLabels.add("拨号");
        hangUpLabels.add("挂断");
        hangUpLabels.add("结束通话");
        nonClickableLabels.add("拨号盘");
        nonClickableLabels.add("通话记录");
    }
}
