package app.ai.ocr;

import android.content.Context;

import app.util.function.BooleanCallback;
import runtime.SingletonBase;

/**
 * Creates an AbilityContext for the Context passed to invoke. Any other argument throws
 * ClassCastException.
 */
public final class ProviderFactory extends SingletonBase implements BooleanCallback {
    public static final ProviderFactory FACTORY = new ProviderFactory(AbilityContext.class);

    @Override
    public Object invoke(Object obj) {
        Context context = (Context) obj;
        return new AbilityContext(context);
    }

    public ProviderFactory(Class type) {
        super(type);
    }
}
