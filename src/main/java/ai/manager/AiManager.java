/*
 * Loads an AI ability from a remote system service for one request. The request's api is queried
 * for its config and service info, one RemoteAbility per service id is reused or created, and its
 * Connection is bound if needed, waiting up to two seconds. The connected service's loadSync
 * result is then wrapped with the service info. Bind and load times and memory figures are written
 * into the request's headers and body along the way. Instances come from the lazy singleton
 * holder, which builds one from a Context.
 */
package ai.manager;

import android.content.ComponentName;
import android.content.Context;
import android.os.Debug;
import android.os.SystemClock;

import app.ability.service.ServiceAbility;
import app.ai.ocr.AIQueryClient;
import app.ai.ocr.Connection;
import app.ai.ocr.LoaderCallback;
import app.ai.ocr.RemoteAbility;
import app.common.DeviceUtil;
import app.common.IdLock;
import app.common.LazySingleton;
import app.common.SdkGlobals;
import app.common.SdkLog;
import kotlin.jvm.functions.Function1;

import com.xiaomi.taiyi.sdk.base.data.AIConfig;
import com.xiaomi.taiyi.sdk.base.data.ServiceInfo;
import com.xiaomi.taiyi.sdk.transfer.core.IAIAbility;
import com.xiaomi.taiyi.sdk.transfer.core.IAIManager;
import com.xiaomi.taiyi.sdk.transfer.data.AIPackage;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;
import com.xiaomi.taiyi.sdk.transfer.data.r_2;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import service.connector.ServiceConnector;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;


public final class AiManager {
    public final Context context;
    /**
     * One IdLock per api name, created on first use.
     */
    public final ConcurrentHashMap<String, IdLock> limiter;
    /**
     * Loaders keyed by ServiceInfo id and shared by all calls, so one service keeps one
     * connection.
     */
    public final ConcurrentHashMap<String, RemoteAbility> loaders;
    public final Lazy loaderPool;
    public final ConcurrentHashMap connections;
    public final Lazy abilityPool;
    /**
     * Singleton holder whose creator is AiManagerFactory, which calls the Context constructor.
     */
    public static final InstanceHolder factory = new InstanceHolder(AiManagerFactory.INSTANCE);

    public AiManager(Context context) {
        this.context = context;
        this.limiter = new ConcurrentHashMap<>();
        Executors.newSingleThreadExecutor(new AiThreadFactory());
        this.loaders = new ConcurrentHashMap<>();
        this.loaderPool = LazyKt.lazy(new r_2(1, this));
        new ConcurrentHashMap<>();
        this.connections = new ConcurrentHashMap<>();
        // Connector to a fixed component in another package; nothing is built until first access.
        this.abilityPool = LazyKt.lazy(() -> new ServiceConnector(new ComponentName("com.xiaomi.aiservice", "com.xiaomi.aiservice.core.AICoreService")));
    }

    public static final class InstanceHolder extends LazySingleton<AiManager, Context> {
        public InstanceHolder(Function1 instanceCreator) {
            super(instanceCreator);
        }
    }

    /**
     * Blocking call that returns a result code and the ability, or null as the ability when any
     * step fails. If a bind is needed, it must run off the main thread or it returns code 10300.
     */
    public final Pair<Integer, ServiceAbility> loadByRemote(AIRequest request) {
        String api = request.getApi();

        // look up the service for the api and reuse or create its loader
        String queryApi = request.getApi();
        Pair<AIConfig, ServiceInfo> aiInfo;
        // An empty api skips the query; the null info below turns into code 10401.
        if (queryApi.length() == 0) {
            SdkLog.logError("AIQuery", "getAIInfo " + queryApi + " empty!");
            aiInfo = null;
        } else {
            // A failed query is only logged; parsing is still tried, and a null config or service
            // info gives null info.
            AIResponse infoResponse = AIQueryClient.queryByCall(this.context, request, "getAIInfo");
            if (!infoResponse.isSuccessful()) {
                SdkLog.logError("AIQuery", "getAIInfo " + queryApi + " failed! " + infoResponse.getCode());
            }
            AIConfig config = AIConfig.Companion.parse(queryApi, infoResponse);
            if (config != null) {
                ServiceInfo info = ServiceInfo.Companion.parse(infoResponse);
                if (info != null) {
                    aiInfo = new Pair<>(config, info);
                } else {
                    aiInfo = null;
                }
            } else {
                aiInfo = null;
            }
        }
        Pair loaderResult;
        if (aiInfo == null) {
            SdkLog.logWarn("AIManager", "acquireLoader " + request + " info is null!");
            loaderResult = new Pair<>(10401, null);
        } else {
            ServiceInfo serviceInfo = aiInfo.getSecond();
            // Get followed by putIfAbsent: if two threads race, the one that loses drops its new
            // instance and uses the one already stored, so each id keeps a single loader.
            RemoteAbility created = this.loaders.get(serviceInfo.getId());
            if (created == null) {
                created = new RemoteAbility(serviceInfo);
                SdkLog.logInfo("AIManager", "acquireLoader " + request + " create new loader " + created);
                RemoteAbility existing = this.loaders.putIfAbsent(serviceInfo.getId(), created);
                if (existing != null) {
                    created = existing;
                }
            }
            loaderResult = new Pair<>(0, created);
        }

        RemoteAbility loader = (RemoteAbility) loaderResult.getSecond();
        int loaderCode = ((Number)loaderResult.getFirst()).intValue();
        if (loader == null) {
            SdkLog.logWarn("AIManager", "loadSyncByRemote " + api + " acquireLoader failed! code " + loaderCode);
            return new Pair<>(loaderCode, null);
        } else {
            Pair connectResult;
            // When already connected, the service is read without the lock; a null service gives
            // code 10101.
            if (!loader.loader.isConnected()) {
                AIPackage startBindHeaders = request.getHeaders();
                Lazy startBindLazy = SdkGlobals.uidLazy;
                // Monotonic start stamp, paired with track:end_bind after the lock so the
                // difference is the bind time.
                startBindHeaders.putLong("track:start_bind", SystemClock.elapsedRealtime());
                Connection connection = loader.loader;
                // Locking the connection lets only one thread bind at a time; a thread that waited
                // re-checks and can find the service already connected.
                synchronized (connection) {
                    IAIManager service = connection.service;
                    if (service != null && connection.isConnected()) {
                        SdkLog.logInfo(connection.tag, "connect connected.");
                        connectResult = new Pair<>(0, service);
                    } else if (SdkGlobals.isMainThread()) {
                        SdkLog.logError(connection.tag, "connect on main thread!");
                        connectResult = new Pair<>(10300, connection.service);
                    } else {
                        // bind and wait up to 2 seconds for the service to connect
                        SdkLog.logInfo(connection.tag, "connect start");
                        // A fresh latch for each attempt; the callback is given the connection and
                        // the code holder, which starts at 0.
                        connection.latch = new CountDownLatch(1);
                        Ref.IntRef code = new Ref.IntRef();
                        LoaderCallback callback = new LoaderCallback(connection, code);
                        connection.bind(this.context, callback);
                        try {
                            connection.latch.await(2000L, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            SdkLog.logError(connection.tag, "connect await error. " + e.getMessage());
                            Thread.currentThread().interrupt();
                            if (connection.service == null) {
                                code.element = 10301;
                            }
                        }
                        // The callback is removed once the wait ends, whatever the outcome.
                        connection.callbacks.remove(callback);
                        // No service with code still 0 means the wait ran out: 10302. A present
                        // service forces code 0. Otherwise any code already set, such as 10301, is
                        // kept.
                        if (connection.service == null && code.element == 0) {
                            code.element = 10302;
                            SdkLog.logError(connection.tag, "connect await timeout 2000");
                        } else if (connection.service != null) {
                            code.element = 0;
                        }
                        SdkLog.logInfo(connection.tag, "connect end. service = " + connection.service + " code =  " + code.element);
                        connectResult = new Pair<>(code.element, connection.service);
                    }
                }
                AIPackage endBindHeaders = request.getHeaders();
                Lazy endBindLazy = SdkGlobals.uidLazy;
                endBindHeaders.putLong("track:end_bind", SystemClock.elapsedRealtime());
            } else {
                IAIManager service = loader.loader.service;
                connectResult = new Pair<>(service == null ? 10101 : 0, service);
            }

            IAIManager connectedService = (IAIManager) connectResult.getSecond();
            int connectCode = ((Number)connectResult.getFirst()).intValue();
            AIResponse response;
            if (connectedService == null) {
                // Without a service, an empty response carries the connect code to the caller.
                response = AIResponse.CREATOR.create(request);
                response.setCode(connectCode);
            } else {
                try {
                    Lazy startLoadLazy = SdkGlobals.uidLazy;
                    request.getHeaders().putLong("track:start_load", SystemClock.elapsedRealtime());
                    // Memory is recorded just before loading: available system memory, then this
                    // process's total PSS.
                    request.getBody().putInt("track:load_sys_mem", DeviceUtil.getMemAvailable());
                    AIPackage body = request.getBody();
                    Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                    Debug.getMemoryInfo(memoryInfo);
                    body.putInt("track:load_app_mem", memoryInfo.getTotalPss());
                    response = connectedService.loadSync(request);
                } catch (Throwable error) {
                    SdkLog.logError(loader.label, "load bindSync exception: " + error.getMessage());
                    response = AIResponse.CREATOR.create(request, 10101);
                } finally {
                    // The end-of-load stamp is written even when loadSync throws.
                    AIPackage endLoadHeaders = request.getHeaders();
                    Lazy endLoadLazy = SdkGlobals.uidLazy;
                    endLoadHeaders.putLong("track:end_load", SystemClock.elapsedRealtime());
                }
            }

            IAIAbility ability = response.getAbility();
            // Both branches return the response's own code; only a non-null ability is wrapped
            // with the loader's service info.
            return ability == null ? new Pair(response.getCode(), (Object) null) : new Pair(response.getCode(), new ServiceAbility(ability, loader.serviceInfo));
        }
    }
}
