/*
 * Holds a fixed list of Chinese shopping-action button texts such as add to cart, buy now and pay.
 */
package app.shop.labels;

import java.util.ArrayList;

public final class ShopActionLabels {
    /**
     * Filled once when the class loads; the list is public and mutable, and readers see the labels
     * in insertion order.
     */
    public static final ArrayList<String> actionLabels;
    static {
        ArrayList<String> labels = new ArrayList<>();
        actionLabels = labels;
        labels.add("加入购物车");
        actionLabels.add("立即购买");
        actionLabels.add("提交订单");
        actionLabels.add("付款");
        actionLabels.add("结算");
        actionLabels.add("马上抢券后");
        actionLabels.add("领券购买券后");
        actionLabels.add("领券购买");
    }
}
