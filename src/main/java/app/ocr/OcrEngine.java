/*
 * Runs text recognition on bitmaps through one of two process-wide engines and tears them down
 * again. Construction through OcrEngineProvider fills the static fields: newEngine is assigned
 * unless its construction throws, newOcrSupported records its g() result, and legacyEngine is
 * created only when that result is false or setup throws. OcrTask reads newOcrSupported to call
 * recognizeWithNewEngine or recognizeLegacy. The new path falls back to the legacy one when
 * newEngine is null or throws, and both paths post text through OcrResultNotifier on the main
 * thread. release() unbinds both engines and nulls instance and both engine fields, so the next
 * getInstance builds afresh.
 */
package app.ocr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.a11y.capture.AccessibilityEventTypes;
import app.ability.service.ServiceAbility;
import app.ai.ocr.ClientStub;
import app.ai.ocr.OcrAbility;
import app.ai.ocr.RemoteAbility;
import app.common.IdLock;
import app.common.SdkGlobals;
import app.common.SdkLog;
import ai.manager.AiManager;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import floating.base.AiLogger;
import ocr.OcrProcessor;
import service.connector.ServiceConnector;
import vision.VisionManager;
import vision.VisionResult;
import manager.CoreServiceStub;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.miui.accessibility.common.utils.MiuiA11yLogUtil;
import com.miui.accessibility.common.utils.ThreadExecutorUtils;
import com.xiaomi.aicr.vision.VisionAttribute;
import com.xiaomi.taiyi.api.ocr.OcrText;
import com.xiaomi.taiyi.api.ocr.d_2;
import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;
import com.xiaomi.taiyi.sdk.core.ability.IAbilityLoader;
import com.xiaomi.taiyi.sdk.transfer.core.IAIAbility;
import com.xiaomi.taiyi.sdk.transfer.data.AIHeaders;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;
import com.xiaomi.taiyi.sdk.transfer.data.ShareMemoryPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OcrEngine {
    /**
     * Singleton set by OcrEngineProvider and cleared by release(); being static, it is shared by
     * every caller in the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static OcrEngine instance;

    /**
     * Assigned in the constructor before the support check, so it stays non-null even when
     * newOcrSupported ends up false, and release() still tears it down.
     */
    @SuppressLint("StaticFieldLeak")
    public static d_2 newEngine;

    /**
     * Created only when the new engine is unsupported or its setup throws; recognizeLegacy reports
     * "No available OCR engine" while this is null.
     */
    @SuppressLint("StaticFieldLeak")
    public static VisionManager legacyEngine;

    public static final OcrEngineProvider provider = new OcrEngineProvider();

    /**
     * Defaults to false, so an OcrTask run before any OcrEngine exists takes the legacy path and
     * fails there with "No available OCR engine".
     */
    public static Boolean newOcrSupported = false;

    /**
     * Passed to every legacy detect call.
     */
    public static VisionAttribute visionAttribute;

    public final Context context;

    public OcrEngine(Context context) {
        this.context = context;

        // Reassigned on every construction, including constructions after release().
        visionAttribute = new VisionAttribute(16777217);

        // Locks the new instance rather than the provider, so it guards only this body;
        // serializing creation is left to the provider's lock.
        synchronized (this) {
            try {
                Context applicationContext = context.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");

                // Uses the application context, which lives as long as the process, because the
                // engine is kept in a static field.
                newEngine = new d_2(applicationContext);

                newOcrSupported = newEngine.g();

                MiuiA11yLogUtil.d("OcrRecognition", "New OCR supported: " + newOcrSupported);

                if (!newOcrSupported) {
                    legacyEngine = new VisionManager(context);

                    MiuiA11yLogUtil.d("OcrRecognition", "Legacy OCR engine initialized");
                }
            } catch (Exception e) {
                // Any exception from the steps above forces the legacy path; newEngine keeps
                // whatever value it was given before the failure.
                MiuiA11yLogUtil.e("OcrRecognition", "OCR init failed, using legacy engine", e);
                newOcrSupported = false;
                legacyEngine = new VisionManager(this.context);
            }
        }
    }

    /**
     * Appends each OcrText followed by a newline, then hands the whole string to
     * StringsKt.trim.
     */
    public static String joinTexts(List list) {
        // Example: texts "Hi" and "there" build "Hi\nthere\n", and the trim drops the last
        // newline, giving "Hi\nthere". An empty list gives "".
        StringBuilder sb = new StringBuilder();

        for (OcrText ocrText : (List<OcrText>) list) {
            sb.append(ocrText.getText());
            sb.append("\n");
        }

        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply {\n…   }\n        }.toString()");

       return StringsKt.trim(string).toString();
    }

    /**
     * Takes the first element of each Pair as one line. Unlike joinTexts, the trailing newline is
     * kept: [("a",x),("b",y)] gives "a\nb\n". A null or empty list gives "".
     */
    public static String joinResultLines(ArrayList list)
    {
        StringBuilder sb = new StringBuilder();

        if (list == null) {
            String string = sb.toString();
            Intrinsics.checkNotNullExpressionValue(string, "outputResultSb.toString()");

            return string;
        }

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            // Each element must be a Pair whose first is a String, or the casts throw
            // ClassCastException.
            sb.append((String) ((Pair) iterator.next()).first);
            sb.append("\n");
        }

        String string2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "outputResultSb.toString()");

        return string2;
    }

    /**
     * Tears down the new engine, then the legacy one, then clears the singleton. For the new
     * engine it unbinds the cached "ocr" ability under a per-key lock and closes the client's
     * shared memory pool. When the backing service id is known, it destroys that service only if
     * no other live ability still uses it. Errors inside the unbind or the shared-service cleanup
     * are logged, not thrown.
     */
    public static void release() {
        Log.d("OcrRecognition", "Releasing OCR resources");
        OcrAbility ocrAbility = newEngine;

        if (ocrAbility != null) {
            SdkLog.logInfo(ocrAbility.tag, "destroy");

            ServiceAbility serviceAbility = ocrAbility.provider;

            String string = null;
            if (serviceAbility != null) {
                ServiceInfo serviceInfo = serviceAbility.serviceInfo;

                if (serviceInfo != null) {
                    string = serviceInfo.getId();
                }
            }
            // With no provider, or a provider with no service info, the id falls back to
            // lastMessage. The id is later used to find every connection backed by the same
            // service.
            if (string == null) {
                string = ocrAbility.lastMessage;
            }

            String id = string;
            AIRequest createRequest = ocrAbility.createRequest();
            AIHeaders headers = createRequest.getHeaders();
            Lazy nodeRole = SdkGlobals.uidLazy;

            headers.setTid(Thread.currentThread().getId());

            AiManager unbindSync = ocrAbility.serviceManager;
            // Throws NullPointerException here if serviceManager is null, before any cache is
            // touched.
            unbindSync.getClass();
            ConcurrentHashMap<String, ServiceAbility> connections = unbindSync.connections;
            ServiceAbility ocrService = connections.get("ocr");
            ConcurrentHashMap<String, RemoteAbility> loaders = unbindSync.loaders;
            boolean binderAlive = false;

            // A remote service additionally needs a connected loader to count as alive
            if (ocrService != null) {
                ServiceInfo ocrServiceInfo = ocrService.serviceInfo;

                if (ocrServiceInfo.isLocal()) {
                    binderAlive = ocrService.isBinderAlive2();
                } else {
                    RemoteAbility remoteAbility = loaders.get(ocrServiceInfo.getId());
                    binderAlive = remoteAbility != null && remoteAbility.loader.isConnected() && ocrService.isBinderAlive2();
                }
            }
            // A dead or missing entry is evicted from the cache; when there was no entry at all,
            // the log prints null.
            if (!binderAlive) {
                String message = "getBinderAliveCache ocr is dead, remove " + ocrService + " from cache";
                String tag = "AIManager";

                SdkLog.logInfo(tag, message);

                connections.remove("ocr");
                ocrService = null;
            }

            IAIAbility iaiAbility;
            if (ocrService != null) {
                iaiAbility = ocrService.service;
            } else {
                iaiAbility = null;
            }

            Context context = unbindSync.context;
            AIResponse response;

            // With no usable ability the service is not contacted, and the response carries code
            // 10507.
            if (iaiAbility == null) {
                response = AIResponse.CREATOR.create(context, createRequest);
                response.setCode(10507);
            } else {
                // limiter keeps one IdLock per key, created on first use, so concurrent unbinds of
                // "ocr" run one at a time; the finally block releases the lock even when unbind
                // throws.
                IdLock idLock = unbindSync.limiter.computeIfAbsent("ocr", key -> new IdLock<>(new Object(), key));

                try {
                    idLock.lock();

                    int resultCode = iaiAbility.unbind(createRequest.getHeaders().getClientId(), createRequest);

                    // Once no session is left, the cached connection is dropped, and an internal
                    // ability is also destroyed through the loader pool when one exists.
                    if (!iaiAbility.hasSession()) {
                        SdkLog.logInfo("AIManager", "unbindSync ocr remove by session empty");
                        connections.remove("ocr");
                        if (iaiAbility.isInternal()) {
                            IAbilityLoader iAbilityLoader = (IAbilityLoader) unbindSync.loaderPool.getValue();
                            if (iAbilityLoader != null) {
                                String name = iaiAbility.name();
                                Intrinsics.checkNotNullExpressionValue(name, "name(...)");
                                iAbilityLoader.destroySync(name);
                            }
                        }
                    }

                    response = AIResponse.CREATOR.create(context, createRequest);
                    response.setCode(resultCode);
                } catch (Throwable th) {
                    SdkLog.logWarn("AIManager", "unbindSync ocr err. " + th.getMessage());

                    // Any Throwable from unbind or from the cleanup after it becomes code 10506
                    // instead of propagating.
                    response = AIResponse.CREATOR.create(context, createRequest);
                    response.setCode(10506);
                } finally {
                    idLock.unlock();
                }
            }

            response.getCode();

            ((ShareMemoryPool) ((ClientStub) ocrAbility.clientHolder.getValue()).poolHolder.getValue()).closeAndClear();

            // The pool is closed whatever the unbind outcome; with provider cleared, a later
            // release() takes the id from lastMessage.
            ocrAbility.provider = null;

            // An empty id skips the shared-service cleanup entirely.
            if (!(id.length() == 0)) {
                // Gathers every cached connection backed by the same service id, keyed by api
                // name; LinkedHashMap keeps the map's iteration order for the log line.
                Map<String, ServiceAbility> connectionsRegString = new LinkedHashMap<>();
                Iterator<Map.Entry<String, ServiceAbility>> iterator = connections.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ServiceAbility> entry = iterator.next();
                    if (Intrinsics.areEqual(entry.getValue().serviceInfo.getId(), id)) {
                        connectionsRegString.put(entry.getKey(), entry.getValue());
                    }
                }

                Set<String> otherAbilityApis = connectionsRegString.keySet();
                Object result;
                try {
                    boolean flag = false;
                    Collection<ServiceAbility> connectionsValString = connectionsRegString.values();
                    Iterator<ServiceAbility> it3 = connectionsValString.iterator();
                    // The service is only destroyed when no other live ability still uses it
                    while (true) {
                        if (it3.hasNext()) {
                            ServiceAbility next = it3.next();
                            if (next.isServiceAlive() && !Intrinsics.areEqual(next.service.api(), "ocr")) {
                                break;
                            }
                        } else {
                            // Reached only when no gathered ability is both alive and on an api
                            // other than "ocr". Example: "ocr"→A and "asr"→B share id X; if B is
                            // alive the loop breaks and X survives, and if B is dead the flag is
                            // set and X is destroyed.
                            flag = true;
                            break;
                        }
                    }
                    if (flag) {
                        SdkLog.logInfo("AIManager", "destroy " + id + " by ocr for " + otherAbilityApis);
                        RemoteAbility remoteAbility = loaders.get(id);
                        if (remoteAbility != null) {
                            remoteAbility.loader.destroy();
                        }

                        // Drops every gathered key, not only "ocr", because their shared service
                        // is being destroyed.
                        for (String eachApi : otherAbilityApis) {
                            connections.remove(eachApi);
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th2) {
                    result = ResultKt.createFailure(th2);
                }

                // Failures from the cleanup are only logged, and release() goes on to the legacy
                // engine.
                Throwable exceptionOrNull = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (exceptionOrNull != null) {
                    SdkLog.logWarn("AIManager", "destroy " + id + " by ocr err. " + exceptionOrNull.getMessage());
                }

                // The ability pool is disconnected only when no connection of any api remains.
                if (connections.isEmpty()) {
                    ((ServiceConnector) unbindSync.abilityPool.getValue()).disconnect();
                }
            }
        }
        // Set to null even when already null; a repeated release() then skips the block above.
        newEngine = null;

        CoreServiceStub visionManager = legacyEngine;
        if (visionManager != null) {
            // connectedServices is static and keyed by each manager's toString(), so it spans all
            // managers. This manager is removed from it before its connection is released.
            HashSet<String> hashSet = CoreServiceStub.connectedServices;
            if (hashSet.contains(visionManager.toString())) {
                AiLogger.log("ManagerBase", "release connected service:" + visionManager.toString());

                hashSet.remove(visionManager.toString());

                try {
                    visionManager.coreService.releaseConnect(visionManager.toString());
                } catch (Exception e) {
                    AiLogger.log("ManagerBase", "fail to release connect :" + visionManager.toString());
                }
            }
            // The Android service binding is dropped only once no manager remains in the set;
            // unbindService throws IllegalArgumentException when not bound, and that is printed
            // and ignored.
            if (hashSet.isEmpty()) {
                AiLogger.log("ManagerBase", "no service connection, unbind" + visionManager.toString());
                try {
                    visionManager.context.unbindService(visionManager);
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                }
            }
        }
        legacyEngine = null;
        // With the singleton cleared, the next getInstance builds a new OcrEngine with fresh
        // engines.
        instance = null;
    }

    /**
     * Recycles the bitmap after detect, so callers must not reuse it. An empty text is logged
     * and reported to the callback as an error.
     */
    public static void recognizeLegacy(Bitmap bitmap, OcrProcessor.Callback callback, AccessibilityEventTypes.EventId eventId) {
        try {
            VisionManager visionManager = legacyEngine;

            Unit unit = null;

            if (visionManager != null) {
                // Uses the connection when it is already up, and otherwise waits in
                // awaitConnection; a false result is reported as a timeout and leaves the bitmap
                // unrecycled.
                if (visionManager.connected || visionManager.awaitConnection()) {
                    VisionResult result = visionManager.detect(bitmap, OcrEngine.visionAttribute);

                    bitmap.recycle();

                    String text = joinResultLines(result.getAllText());
                    if (TextUtils.isEmpty(text)) {
                        Log.w("OcrRecognition", "OCR returned empty result");
                        callback.onError("OCR result is empty");
                    } else {
                        ThreadExecutorUtils.postOnMainThread(new OcrResultNotifier(callback, text, eventId));
                    }

                } else {
                    callback.onError("VisionManager connection timeout");
                }
                // unit only marks that an engine existed, whatever happened above, so only a null
                // legacyEngine reaches the "No available OCR engine" error.
                unit = Unit.INSTANCE;
            }

            if (unit == null) {
                callback.onError("No available OCR engine");
            }
        } catch (Exception e) {
            // Exceptions, including those from detect, end in an onError call rather than
            // propagating to OcrTask.
            MiuiA11yLogUtil.e("OcrRecognition", "Legacy OCR engine failed", e);
            callback.onError("All OCR engines failed: " + e.getMessage());
        }
    }

    /**
     * Runs h() on the bitmap and recycles it. A null or empty line list is reported as an error,
     * and non-empty joined text is posted to the main thread. When the joined, trimmed text is
     * empty, only a warning is logged and the callback gets no call. A null newEngine or any
     * exception hands the same bitmap and callback to recognizeLegacy.
     */
    public static void recognizeWithNewEngine(Bitmap bitmap, OcrProcessor.Callback callback, AccessibilityEventTypes.EventId eventId) {
        try {
            d_2 ocrLinesClient = newEngine;

            Unit unit = null;

            if (ocrLinesClient != null) {
                List recognizeLines = ocrLinesClient.h(bitmap);

                bitmap.recycle();

                if (recognizeLines == null || recognizeLines.isEmpty()) {
                    callback.onError("OCR result is empty");
                } else {
                    String joinTexts = joinTexts(recognizeLines);
                    if (TextUtils.isEmpty(joinTexts)) {
                        Log.w("OcrRecognition", "OCR returned empty result");
                    } else {
                        ThreadExecutorUtils.postOnMainThread(new OcrResultNotifier(callback, joinTexts, eventId));
                    }
                }

                unit = Unit.INSTANCE;
            }

            // newEngine is null here, as after release(); the bitmap has not been touched yet on
            // this path.
            if (unit == null) {
                MiuiA11yLogUtil.w("OcrRecognition", "New OCR not available, fallback to legacy");

                recognizeLegacy(bitmap, callback, eventId);
            }
        } catch (Exception e) {
            MiuiA11yLogUtil.w("OcrRecognition", "New OCR engine failed, fallback to legacy", e);

            recognizeLegacy(bitmap, callback, eventId);
        }
    }

    public static final class OcrEngineProvider {
        /**
         * Double-checked lookup: the unlocked read returns an existing instance cheaply, and the
         * second read under the provider's lock stops two threads from both constructing one. Only
         * the first caller's application context is kept; later contexts are ignored until
         * release() clears instance.
         */
        public final OcrEngine getInstance(Context context) {
            OcrEngine ocrEngine = instance;
            if (ocrEngine == null) {
                synchronized (this) {
                    ocrEngine = instance;
                    if (ocrEngine == null) {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");

                        ocrEngine = new OcrEngine(applicationContext);
                        instance = ocrEngine;
                    }
                }
            }
            return ocrEngine;
        }
    }
}
