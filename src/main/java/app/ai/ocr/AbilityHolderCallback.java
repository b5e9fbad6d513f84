package app.ai.ocr;

import app.util.function.Supplier;

/**
 * Two unrelated callbacks in one class. Which one runs decides how ability is cast: a() needs an
 * ActionBarImpl, get() needs an OcrAbility. Any other object throws ClassCastException.
 */
public final class AbilityHolderCallback implements Supplier, miuix.appcompat.internal.app.widget.d_2 {
    public final Object ability;

    public AbilityHolderCallback(Object obj) {
        this.ability = obj;
    }

    @Override // miuix.appcompat.internal.app.widget.d_2
    public void a(int primary, int secondary) {
        miuix.appcompat.internal.app.widget.ActionBarImpl widget = (miuix.appcompat.internal.app.widget.ActionBarImpl) this.ability;
        widget.primaryOffset = primary;
        widget.secondaryOffset = secondary;
        float height = widget.container.getHeight() + widget.container.getTranslationY();
        float height2 = widget.container.getHeight();
        float ratio = height / height2;
        float base = widget.baseHeight;
        // With a nonzero baseHeight the ratio is taken from it, not from the view height. For
        // example, baseHeight=100 and translationY=-20 give (100+20)/100 = 1.2.
        if (base != 0.0f) {
            ratio = (base - widget.container.getTranslationY()) / widget.baseHeight;
        }
        // A zero height would divide by zero above, giving NaN or infinity. Forcing 1.0 makes
        // scaledOffset equal primaryOffset.
        if (widget.container.getHeight() == 0) {
            ratio = 1.0f;
        }
        widget.scaledOffset = (int) (widget.primaryOffset * ratio);
    }

    /**
     * Lazily creates default settings on first use, then keeps returning the same object.
     */
    @Override // app.util.function.Supplier
    public Object get() {
        if (((OcrAbility) this.ability).settings == null) {
            ((OcrAbility) this.ability).settings = new AbilityState(0);
        }
        return ((OcrAbility) this.ability).settings;
    }
}
