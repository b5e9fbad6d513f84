package meituan;

import android.util.ArraySet;

/**
 * Parts of labels in the food-delivery app: confirm (the plain button haptic), highlight (order
 * and pay) and back (cancel an order).
 */
public final class TakeoutKeywords {
    public static final ArraySet<String> confirmLabels = new ArraySet<>();
    public static final ArraySet<String> highlightLabels = new ArraySet<>();
    public static final ArraySet<String> backLabels = new ArraySet<>();

    static {
        confirmLabels.add("再来一单");
        highlightLabels.add("去结算");
        highlightLabels.add("提交订单");
        backLabels.add("取消订单");
    }
}
