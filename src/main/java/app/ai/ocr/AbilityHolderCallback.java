package app.ai.ocr;

import app.util.function.Supplier;

/**
 * Two unrelated callbacks in one class. Which one runs decides how ability is cast: a() needs an
 * e_2, get() needs an OcrAbility. Any other object throws ClassCastException.
 */
public final class AbilityHolderCallback implements Supplier, miuix.appcompat.internal.app.widget.d_2 {
    public final Object ability;

    public AbilityHolderCallback(Object obj) {
        this.ability = obj;
    }

    @Override // miuix.appcompat.internal.app.widget.d_2
    public void a(int primary, int secondary) {
        miuix.appcompat.internal.app.widget.e_2 widget = (miuix.appcompat.internal.app.widget.e_2) this.ability;
        widget.E = primary;
        widget.F = secondary;
        float height = widget.f.getHeight() + widget.f.getTranslationY();
        float height2 = widget.f.getHeight();
        float ratio = height / height2;
        float base = widget.G;
        // With a nonzero G the ratio is taken from G, not from the view height. For example, G=100
        // and translationY=-20 give (100+20)/100 = 1.2.
        if (base != 0.0f) {
            ratio = (base - widget.f.getTranslationY()) / widget.G;
        }
        // A zero height would divide by zero above, giving NaN or infinity. Forcing 1.0 makes D
        // equal E.
        if (widget.f.getHeight() == 0) {
            ratio = 1.0f;
        }
        widget.D = (int) (widget.E * ratio);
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
