package app.ai.ocr;

import android.content.Context;

import java.util.HashMap;

import accessibility.ixsalix.RevokeAuthorizationListener;
import app.common.TrackProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AbilityContext {
    /**
     * Shared by the whole process. Instances are created through ProviderFactory.FACTORY.
     */
    public static final CachedFactory factory = new CachedFactory(ProviderFactory.FACTORY);
    public final Context context;
    public final HashMap entries;
    public final Lazy cacheHolder;
    public final Lazy entryHolder;

    /**
     * Only the context and an empty map are set here. The cache and entry objects are built on
     * first getValue().
     */
    public AbilityContext(Context context) {
        this.context = context;
        TrackProvider trackProvider = new TrackProvider(2);
        this.cacheHolder = LazyKt.lazy(trackProvider);
        this.entries = new HashMap();
        RevokeAuthorizationListener listener = new RevokeAuthorizationListener(2, this);
        this.entryHolder = LazyKt.lazy(listener);
    }
}
