/*
 * Fills one static, mutable list of label strings once, during class initialization.
 */
package app.order;

import java.util.ArrayList;

// Button labels of shopping and payment actions.
public final class OrderActionLabels {
    public static final ArrayList<String> LABELS = new ArrayList<>();

    static {
        LABELS.add("\u52a0\u5165\u8d2d\u7269\u8f66");
        LABELS.add("\u7acb\u5373\u9884\u7ea6");
        LABELS.add("\u53d6\u6d88\u5230\u8d27\u901a\u77e5");
        LABELS.add("\u7acb\u5373\u9884\u8ba2");
        LABELS.add("\u5230\u8d27\u901a\u77e5");
        // Repeats a string added earlier, so the list holds eleven entries but ten distinct
        // values.
        LABELS.add("\u53d6\u6d88\u5230\u8d27\u901a\u77e5");
        LABELS.add("\u53bb\u4ed8\u6b3e");
        LABELS.add("\u786e\u8ba4\u4ed8\u6b3e");
        LABELS.add("\u4ed8\u6b3e");
        LABELS.add("\u63d0\u4ea4\u8ba2\u5355");
        LABELS.add("\u786e\u5b9a");
    }
}
