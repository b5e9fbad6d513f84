/*
 * Turns parsed font-family entries into Typeface objects and stores each one it obtains in a
 * shared cache keyed by buildCacheKey. loadResourceTypeface builds a single-font typeface straight
 * from a resource. loadTypeface handles two kinds of entry: a provider family, resolved through
 * FontRequestCache either on this call, with or without a timeout, or queued on its executor with
 * callers for the same key grouped; and a file family, read from resources with its style chosen
 * by FontStyleMatcher. Results reach fontCallback through handlers, while the return value is the
 * typeface when it is known on this call and null otherwise.
 */
package ui.font;

import fontrequest.CallbackDispatcher;
import fontrequest.CallbackErrorRunnable;
import fontrequest.CallbackSuccessRunnable;
import fontrequest.FontRequest;
import fontrequest.FontRequestCache;
import fontrequest.FontRequestCallable;
import fontrequest.FontRequestDispatcher;
import fontrequest.FontRequestRunnable;
import fontrequest.PendingFontCallback;
import fontrequest.PendingRequestRemover;
import fontrequest.TypefaceResultRunnable;

import app.support.ActionRunnable;
import app.support.FontResourceParser;

import collection.BoundedCache;
import collection.KeyedArrayMap;
import listener.ResultListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.r_2$a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TypefaceLoader {
    /**
     * Carries the caller's r_2$a callback into CallbackDispatcher; it is constructed with type 0
     * below.
     */
    public static final class FontRequestHolder extends FontRequestCallable {
        public r_2$a inner;

        public FontRequestHolder(int type) {
            super(type);
        }
    }

    public static final FontStyleMatcher fontMatcher;
    /**
     * Built with the argument 16 and written only by the two load methods, under buildCacheKey
     * keys.
     */
    public static final BoundedCache<String, Typeface> typefaceCache;

    static {
        FontStyleMatcher matcher = new FontStyleMatcher();
        new ConcurrentHashMap<>();
        fontMatcher = matcher;
        typefaceCache = new BoundedCache<>(16);
    }

    public static Typeface loadResourceTypeface(Resources resources, int resId, String fontFileName, int weight, int style) {
        Typeface typeface = null;
        // Any exception while building leaves typeface null, so nothing is cached and null is
        // returned.
        try {
            Font font = new Font.Builder(resources, resId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            typeface = new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
        }
        if (typeface != null) {
            String cacheKey = buildCacheKey(resources, resId, fontFileName, weight, style);
            typefaceCache.put(cacheKey, typeface);
        }
        return typeface;
    }

    public static String buildCacheKey(Resources resources, int resId, String fontFileName, int weight, int style) {
        // Example: package pkg, file a.ttf, weight 400, resId 17 and style 0 give
        // pkg-a.ttf-400-17-0. getResourcePackageName throws for an id the resources do not
        // contain.
        return resources.getResourcePackageName(resId) + "-" + fontFileName + "-" + weight + "-" + resId + "-" + style;
    }

    public static Typeface loadTypeface(Context context, FontResourceParser.FontFamilyEntry entry, Resources resources, int resId, String fontFileName, int weight, int style, r_2$a fontCallback) {
        Typeface typeface = null;
        // Each branch either returns early or leaves this block with typeface set or null, and the
        // caching step after it only stores a non-null result.
        load:
        {
            if (entry instanceof FontResourceParser.ProviderFontFamily) {
                FontResourceParser.ProviderFontFamily providerFamily = (FontResourceParser.ProviderFontFamily) entry;
                // A named system font wins over the provider, unless it resolves to the default typeface
                String systemFontName = providerFamily.systemFontName;
                Typeface systemTypeface;
                if (systemFontName != null && !systemFontName.isEmpty()) {
                    systemTypeface = Typeface.create(systemFontName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    // Typeface.create falls back to the default typeface for an unknown name, so
                    // matching the default is treated as no system font.
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                if (systemTypeface != null) {
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(0, fontCallback, systemTypeface));
                    // This early return skips typefaceCache, so system typefaces are never stored
                    // there.
                    return systemTypeface;
                }
                FontRequest fontRequest = providerFamily.provider;
                // type is 1 when providerFamily.italic is 0; type 1 resolves on this call, type 0
                // queues the work. The timeout is taken from providerFamily.weight.
                int type = providerFamily.italic == 0 ? 1 : 0;
                int timeoutMs = providerFamily.weight;
                Handler mainHandler = new Handler(Looper.getMainLooper());
                FontRequestHolder callback = new FontRequestHolder(0);
                callback.inner = fontCallback;
                CallbackDispatcher delegate = new CallbackDispatcher(callback, mainHandler);
                if (type != 0) {
                    // Both paths key FontRequestCache by request id and style, so id f with style
                    // 2 gives f-2.
                    String requestKey = fontRequest.id + "-" + style;
                    Typeface cached = FontRequestCache.cache.get(requestKey);
                    if (cached != null) {
                        mainHandler.post(new TypefaceResultRunnable(callback, cached));
                        typeface = cached;
                    } else if (timeoutMs == -1) {
                        FontRequestCache.FontLookupResult result = FontRequestCache.fontRequest(requestKey, context, fontRequest, style);
                        delegate.deliver(result);
                        typeface = result.typeface;
                    } else {
                        // Otherwise the lookup runs on the executor and this thread waits up to
                        // timeoutMs ms; a timeout is turned into InterruptedException so it shares
                        // the error path, which posts error code -3 and leaves typeface null. An
                        // ExecutionException escapes as RuntimeException.
                        CallbackSuccessRunnable request = new CallbackSuccessRunnable(requestKey, context, fontRequest, style);
                        try {
                            Future future = FontRequestCache.executor.submit(request);
                            Object value;
                            try {
                                value = future.get((long) timeoutMs, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                throw new RuntimeException(e);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e) {
                                throw new InterruptedException("timeout");
                            }
                            FontRequestCache.FontLookupResult result = (FontRequestCache.FontLookupResult) value;
                            delegate.deliver(result);
                            typeface = result.typeface;
                        } catch (InterruptedException e) {
                            delegate.handler.post(new CallbackErrorRunnable(delegate.delegate, -3));
                        }
                    }
                } else {
                    String requestKey = fontRequest.id + "-" + style;
                    Typeface cached = FontRequestCache.cache.get(requestKey);
                    if (cached != null) {
                        mainHandler.post(new TypefaceResultRunnable(callback, cached));
                        typeface = cached;
                    } else {
                        PendingFontCallback pendingCallback = new PendingFontCallback(delegate);
                        // The check and the insert happen under FontRequestCache.lock, so two
                        // callers for the same key cannot both start a lookup.
                        synchronized (FontRequestCache.lock) {
                            KeyedArrayMap<String, ArrayList<ResultListener<FontRequestCache.FontLookupResult>>> pendingRequests = FontRequestCache.pendingRequests;
                            ArrayList<ResultListener<FontRequestCache.FontLookupResult>> waiting = pendingRequests.getOrDefault(requestKey, null);
                            if (waiting != null) {
                                // A request for this key is already running; wait for its result
                                waiting.add(pendingCallback);
                                // Leaving through break load returns null without starting a
                                // second request.
                                break load;
                            }
                            ArrayList<ResultListener<FontRequestCache.FontLookupResult>> listeners = new ArrayList<>();
                            listeners.add(pendingCallback);
                            pendingRequests.put(requestKey, listeners);
                        }
                        FontRequestRunnable request = new FontRequestRunnable(requestKey, context, fontRequest, style);
                        ThreadPoolExecutor executor = FontRequestCache.executor;
                        PendingRequestRemover remover = new PendingRequestRemover(requestKey);
                        // Replies go to the calling thread's looper when it has one, otherwise to
                        // the main looper.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        // The dispatcher is given the request, the remover and the reply handler,
                        // then run on the executor; this call returns null without waiting for it.
                        FontRequestDispatcher dispatcher = new FontRequestDispatcher<>();
                        dispatcher.callable = request;
                        dispatcher.consumer = remover;
                        dispatcher.handler = replyHandler;
                        executor.execute(dispatcher);
                    }
                }
            } else {
                FontResourceParser.FontFileFamily fileFamily = (FontResourceParser.FontFileFamily) entry;
                try {
                    FontResourceParser.FontFileEntry[] entries = fileFamily.entries;
                    int length = entries.length;
                    FontFamily.Builder builder = null;
                    // Entries whose font throws IOException are skipped; the first one that loads
                    // starts the builder and later ones are added to it.
                    for (int i = 0; i < length; i++) {
                        FontResourceParser.FontFileEntry fileEntry = entries[i];
                        try {
                            Font font = new Font.Builder(resources, fileEntry.resourceId).setWeight(fileEntry.weight)
                                    .setSlant(fileEntry.italic ? 1 : 0).setTtcIndex(fileEntry.ttcIndex)
                                    .setFontVariationSettings(fileEntry.variationSettings).build();
                            if (builder == null) {
                                builder = new FontFamily.Builder(font);
                            } else {
                                builder.addFont(font);
                            }
                        } catch (IOException e) {
                        }
                    }
                    if (builder != null) {
                        FontFamily family = builder.build();
                        // The typeface takes the style of the family font closest to the requested
                        // style, as scored by FontStyleMatcher.
                        typeface = new Typeface.CustomFallbackBuilder(family)
                                .setStyle(FontStyleMatcher.findBestFont(family, style).getStyle()).build();
                    }
                } catch (Exception e) {
                }
                // Success is posted to the main thread, while failure, including any exception
                // above, calls fontCallback.a() directly on this thread.
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(0, fontCallback, typeface));
                } else {
                    fontCallback.a();
                }
            }
        }
        // Provider results that arrive later are not cached here; only a typeface known on this
        // call is stored.
        if (typeface != null) {
            typefaceCache.put(buildCacheKey(resources, resId, fontFileName, weight, style), typeface);
        }
        return typeface;
    }
}
