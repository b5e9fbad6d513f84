package incall;

import android.util.ArraySet;

/** Button labels of the in-call screen: the ones that place a call and the ones that end it. */
public final class IncallKeywords {
    public static final ArraySet<String> callLabels = new ArraySet<>();
    public static final ArraySet<String> hangUpLabels = new ArraySet<>();

    static {
        callLabels.add("接听");
        callLabels.add("拨打");
        hangUpLabels.add("挂断");
        hangUpLabels.add("拒接");
    }
}
