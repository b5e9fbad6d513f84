/*
 * Passes the construction function up to LazySingleton; AbilityContext.factory builds one around
 * ProviderFactory.
 */
package app.ai.ocr;

import app.common.LazySingleton;
import kotlin.jvm.functions.Function1;

public final class CachedFactory extends LazySingleton {
    public CachedFactory(Function1 booleanCallback) {
        super(booleanCallback);
    }
}
