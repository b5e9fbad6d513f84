package youpin;

import android.util.ArraySet;

/** Labels of the shopping app's buttons that buy or pay, which get the highlight haptic. */
public final class YoupinKeywords {
    public static final ArraySet<String> highlightLabels = new ArraySet<>();

    static {
        highlightLabels.add("立即购买");
        highlightLabels.add("加入购物车");
        highlightLabels.add("提交订单");
    }
}
