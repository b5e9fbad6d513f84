/*
 * Holds per-context ability state, built through AbilityContext.factory: lazily created tracking
 * state and a flag read from the app's meta-data.
 */
package app.ai.ocr;

import android.content.Context;

import java.util.HashMap;

import app.common.TrackProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import util.MetaDataUtils;

public final class AbilityContext {
    /**
     * Wraps ProviderFactory; OcrAbility gets its instance from here with the application context.
     */
    public static final CachedFactory factory = new CachedFactory(ProviderFactory.FACTORY);
    public final Context context;
    public final HashMap entries;
    public final Lazy cacheHolder;
    public final Lazy entryHolder;

    public AbilityContext(Context context) {
        this.context = context;
        TrackProvider trackProvider = new TrackProvider(2);
        this.cacheHolder = LazyKt.lazy(trackProvider);
        this.entries = new HashMap();
        // Parsed only on first access. Any value other than "true" (ignoring case), including
        // null, reads as false.
        this.entryHolder = LazyKt.lazy(() -> Boolean.parseBoolean(
                MetaDataUtils.getString(context, "com.xiaomi.aiservice", "ai_track_enable")));
    }
}
