package res;

import com.miui.accessibility.R;

/** Attribute tables read with obtainStyledAttributes. */
public final class Styleable {
    /** ValuePreference: index 0 is showArrow. */
    public static final int[] VALUE_PREFERENCE = {R.attr.showArrow};

    private Styleable() {
    }
}
