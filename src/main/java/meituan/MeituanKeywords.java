package meituan;

import android.util.ArraySet;

/** Labels of the services app's buttons that order or pay, which get the highlight haptic. */
public final class MeituanKeywords {
    public static final ArraySet<String> highlightLabels = new ArraySet<>();

    static {
        highlightLabels.add("立即抢购");
        highlightLabels.add("提交订单");
        highlightLabels.add("去支付");
    }
}
