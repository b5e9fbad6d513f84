/*
 * Client-side OCR ability that prepares requests, decides whether work may run in-process, and
 * cleans up shared memory after each response. The constructor derives clientId from a static
 * counter, and that id names the ClientStub and its shared-memory pool. preProcess stamps timing
 * headers, attaches the pool and splits the request body into frames. postProcess fills in missing
 * ability metadata, has the frames freed through the provider's memory interface, frees both
 * bodies and merges the response pool back. When no provider is bound, canRunInternal and
 * isEnabled fall back to content provider queries through AIQueryClient.
 */
package app.ai.ocr;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.taiyi.sdk.base.data.AIConfig;
import com.xiaomi.taiyi.sdk.base.data.AIDetail;
import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;
import com.xiaomi.taiyi.sdk.transfer.core.IAIMemory;
import com.xiaomi.taiyi.sdk.transfer.data.AIFrame;
import com.xiaomi.taiyi.sdk.transfer.data.AIPackage;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;
import com.xiaomi.taiyi.sdk.transfer.data.ShareMemoryPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

import ai.manager.AiManager;
import app.ability.service.ServiceAbility;
import app.common.MemInfoParser;
import app.common.SdkGlobals;
import app.common.SdkLog;
import collections.IterableUtils;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class OcrAbility {
    public final String tag = "AIAbility(ocr)";
    public final Context appContext;
    public final AiManager serviceManager;
    /**
     * While this is null, isAvailable returns false, and isEnabled and canRunInternal query the
     * content provider instead.
     */
    public ServiceAbility provider;
    public String lastMessage = "";
    /**
     * Settings are created on the first getSettings call: AbilityHolderCallback stores a default
     * AbilityState in the settings field if it is empty and returns it.
     */
    public final Lazy settingsHolder = LazyKt.lazy(new AbilityHolderCallback(this));
    public final String clientId;
    public final Lazy clientHolder;
    public final Lazy bridgeHolder;
    public AbilityState settings;
    /**
     * Counts constructions under the key "ocr"; the count becomes the last part of clientId.
     */
    public static final HashMap initCounters = new HashMap();

    public OcrAbility(Context context) {
        Context application;
        // An Application is used as it is; any other context is replaced by its application
        // context, so no shorter-lived context is held.
        if (context instanceof Application) {
            application = (Application) context;
        } else {
            application = null;
        }
        if (application == null) {
            application = context.getApplicationContext();
        }
        this.appContext = application;
        this.serviceManager = (AiManager) AiManager.factory.getInstance(application);
        HashMap map = initCounters;
        Integer num = (Integer) map.get("ocr");
        // The count starts from 0, so the first instance gets 1 and the second gets 2.
        int intValue = (num != null ? num.intValue() : 0) + 1;
        map.put("ocr", Integer.valueOf(intValue));
        // debug message; nothing is logged here
        String counterMessage = "init counter: " + map.get("ocr");
        int handlerValue = ((Number) SdkGlobals.handlerLazy.getValue()).intValue();
        int uid = SdkGlobals.getUid();
        Object count = map.get("ocr");
        // Example: a handler value of 5, uid 10123 and the third instance give
        // "ability:5:10123:ocr$3".
        this.clientId = "ability:" + handlerValue + ":" + uid + ":ocr$" + count;
        // Built on first use; its value is used as this ability's ClientStub in preProcess and
        // postProcess.
        this.clientHolder = LazyKt.lazy(new MemInfoParser(this));
        // Fetched on first access from the shared factory, with the application context.
        this.bridgeHolder = LazyKt.lazy(() -> (AbilityContext) AbilityContext.factory.getInstance(this.appContext));
    }

    public final AbilityState getSettings() {
        return (AbilityState) this.settingsHolder.getValue();
    }

    /**
     * Needs a provider, a connection and a live service. A local service counts as connected; a
     * remote one is looked up by service id in the manager's loaders, and its Connection is asked.
     * A missing loader means not available.
     */
    public final boolean isAvailable() {
        boolean connected;
        ServiceAbility current = this.provider;
        if (current == null) {
            return false;
        }
        AiManager aiManager = this.serviceManager;
        ServiceInfo service = current.serviceInfo;
        if (service.isLocal()) {
            connected = true;
        } else {
            RemoteAbility loader = (RemoteAbility) aiManager.loaders.get(service.getId());
            if (loader != null) {
                connected = loader.loader.isConnected();
            } else {
                connected = false;
            }
        }
        if (!connected || !current.isServiceAlive()) {
            return false;
        }
        return true;
    }

    /**
     * Each step after the header stamp runs in its own try block, so a failing step does not stop
     * the later cleanup. The code outside those blocks, such as canRunInternal, can still throw.
     */
    public final void postProcess(AIRequest request, AIResponse response) throws JSONException {
        Object collectResult;
        AIPackage headers = response.getHeaders();
        headers.putLong("track:start_app_post_proc", SystemClock.elapsedRealtime());
        boolean canRunInternal = canRunInternal();
        response.getHeaders().putBoolean("track:run_internal", canRunInternal);
        try {
            // The name and version are filled in only when the response left them empty or
            // non-positive, and they are taken from the bound provider's service.
            if (response.getHeaders().getAbilityName().length() == 0) {
                ServiceAbility serviceAbility = this.provider;
                if (serviceAbility != null) {
                    String name = serviceAbility.service.name();
                    if (name != null) {
                        response.getHeaders().setAbilityName(name);
                    }
                }
            }
            if (response.getHeaders().getAbilityVersion() <= 0) {
                ServiceAbility serviceAbility2 = this.provider;
                if (serviceAbility2 != null) {
                    response.getHeaders().setAbilityVersion(serviceAbility2.service.version());
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            // collect(true) yields the frames and a code. The frames' share-memory ids go to the
            // provider's memory interface for this client, to be freed there.
            Pair collect = response.getBody().collect(true);
            int intValue = ((Number) collect.getSecond()).intValue();
            List list = (List) collect.getFirst();
            SdkLog.logInfo(this.tag, "postProcess " + intValue + ". " + list.size());
            ServiceAbility serviceAbility3 = this.provider;
            if (serviceAbility3 != null) {
                IAIMemory memory = serviceAbility3.service.getMemory(this.clientId);
                if (memory != null) {
                    ArrayList<String> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(list));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((AIFrame) it.next()).getShareMemId());
                    }
                    memory.free(arrayList);
                }
            }
            // The collect code replaces the response code only when that code is 0. Example: code
            // 0 with collect code 7 gives 7; code 3 stays 3.
            if (response.getCode() == 0) {
                response.setCode(intValue);
            }
            collectResult = Unit.INSTANCE;
        } catch (Throwable th2) {
            collectResult = ResultKt.createFailure(th2);
        }
        // Only a failure in the collect step is logged; the other two try blocks discard theirs.
        Throwable failure = (collectResult instanceof Result.Failure ? ((Result.Failure) collectResult).exception : null);
        if (failure != null) {
            SdkLog.logError(this.tag, "postProcess error. " + failure.getMessage());
        }
        try {
            // Both bodies are freed first. The response's pool is then merged into this client's
            // ClientStub pool, which preProcess attaches to the next request.
            request.getBody().free();
            response.getBody().free();
            ShareMemoryPool memoryPool = response.getBody().getMemoryPool();
            if (memoryPool != null) {
                ((ClientStub) this.clientHolder.getValue()).memory.sync(memoryPool);
            }
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        AIPackage endHeaders = response.getHeaders();
        endHeaders.putLong("track:end_app_post_proc", SystemClock.elapsedRealtime());
    }

    /**
     * Returns the code from splitting the body into frames. It stamps start and end times and the
     * calling thread id, and attaches this client's pool, creating it on first use.
     */
    public final int preProcess(AIRequest request) throws JSONException {
        AIPackage headers = request.getHeaders();
        headers.putLong("track:start_app_pre_proc", SystemClock.elapsedRealtime());
        request.getHeaders().setTid(Thread.currentThread().getId());
        ShareMemoryPool shareMemoryPool = ((ClientStub) this.clientHolder.getValue()).memory.get();
        if (shareMemoryPool != null) {
            request.getBody().setMemoryPool(shareMemoryPool);
        }
        // Shared memory is switched on exactly when canRunInternal is false. With the default
        // settings that is every time, since isCached is false.
        request.getBody().setShareMemoryState(!canRunInternal());
        Pair distribute = request.getBody().distribute();
        int intValue = ((Number) distribute.getSecond()).intValue();
        SdkLog.logInfo(this.tag, "preProcess " + intValue + ". " + ((List) distribute.getFirst()).size());
        request.getHeaders().putLong("track:end_app_pre_proc", SystemClock.elapsedRealtime());
        return intValue;
    }

    /**
     * Each request carries API level 100, this client's id and the three tracking values from the
     * settings' SessionInfo; getSettings may create the default settings here.
     */
    public final AIRequest createRequest() {
        AIRequest.CREATOR creator = AIRequest.CREATOR;
        AIRequest createAbilityRequest = creator.createAbilityRequest(this.appContext, "ocr");
        createAbilityRequest.getHeaders().setApiLevel(100);
        createAbilityRequest.getHeaders().setClientId(this.clientId);
        createAbilityRequest.getHeaders().putInt("track_type", getSettings().pool.trackType);
        createAbilityRequest.getHeaders().putInt("track_period", getSettings().pool.trackPeriod);
        createAbilityRequest.getHeaders().putInt("track_num", getSettings().pool.trackNum);
        return createAbilityRequest;
    }

    /**
     * Cached settings come first. With a provider, the answer is whether its service is local.
     * Without one, details are queried from the content provider, and areEqual with TRUE turns a
     * null detail into false.
     */
    public final boolean canRunInternal() throws JSONException {
        Boolean bool;
        if (!getSettings().isCached) {
            return false;
        }
        ServiceAbility serviceAbility = this.provider;
        if (serviceAbility != null) {
            bool = Boolean.valueOf(serviceAbility.serviceInfo.isLocal());
        } else {
            Context context = this.appContext;
            AIDetail detail = AIQueryClient.queryDetail(context, AIRequest.CREATOR.createProviderRequest(context, "ocr"));
            if (detail != null) {
                bool = Boolean.valueOf(detail.getAllowInternal());
            } else {
                bool = null;
            }
        }
        return Intrinsics.areEqual(bool, Boolean.TRUE);
    }

    /**
     * A bound provider always counts as enabled. Otherwise the config is queried through the
     * content provider with the "getAIConfig" sub-method, and an empty API, a missing config or a
     * disabled config each give false.
     */
    public final boolean isEnabled() {
        AIConfig aIConfig;
        if (this.provider == null) {
            Context context = this.appContext;
            AIRequest createRequest = createRequest();
            String api = createRequest.getApi();
            if (api.length() == 0) {
                SdkLog.logError("AIQuery", "getAIConfig " + api + " empty!");
                aIConfig = null;
            } else {
                AIResponse queryByCall = AIQueryClient.queryByCall(context, createRequest, "getAIConfig");
                if (!queryByCall.isSuccessful()) {
                    SdkLog.logError("AIQuery", "getAIConfig " + api + " failed! " + queryByCall.getCode());
                }
                aIConfig = AIConfig.Companion.parse(api, queryByCall);
            }
            if (aIConfig == null || aIConfig.getDisabled()) {
                return false;
            }
            return true;
        }
        return true;
    }
}
