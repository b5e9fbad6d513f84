package styleable;

import com.miui.accessibility.R;

/**
 * The attribute tables the card drawables and the background outline read by index
 * (src/main/res/values/voice_card_attrs.xml declares them in that order).
 */
public final class CardAttrs {

    /** activated, checked, focused alpha, height, -, hovered, hovered-checked, normal, pressed alpha, fill colour, radius, width. */
    public static final int[] cardStateDrawableAttrs = R.styleable.CardStateDrawable;

    /** fill colour, corner radius, bottom, left, right, top inset, corner type, outline enabled. */
    public static final int[] drawableAttrs = R.styleable.CardDrawable;

    /** -, alpha. */
    public static final int[] backgroundOutlineAttrs = R.styleable.BackgroundOutline;
}
