package app.ai.ocr;

import app.common.LazySingleton;
import app.util.function.BooleanCallback;

/**
 * Hands the AbilityContext factory callback to LazySingleton, which creates the instances.
 */
public final class CachedFactory extends LazySingleton {
    public CachedFactory(BooleanCallback booleanCallback) {
        super(booleanCallback);
    }
}
