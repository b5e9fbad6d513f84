/*
 * Runs one of two deferred jobs selected by an integer code, with five target objects whose
 * meaning depends on that code. Code 0 starts text-to-speech on a capability with a text, a local
 * id and two callbacks. Any other code builds a tracking record for a request and its response,
 * throttled per API by a sampler. It then copies the record into a bundle on a transfer body and
 * sends that transfer to a content provider. Failures while acquiring or calling the provider are
 * logged, not thrown.
 */
package com.xiaomi.ai.vision.sdk;

import android.content.ContentProviderClient;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Debug;
import android.os.SystemClock;

import app.common.DeviceUtil;
import app.common.SdkGlobals;
import app.common.SdkLog;

import com.xiaomi.ai.vision.sdk.callback.ErrorCallback;
import com.xiaomi.ai.vision.sdk.callback.TtsCallback;
import com.xiaomi.taiyi.sdk.transfer.data.AIPackage;
import com.xiaomi.taiyi.sdk.transfer.data.AIRequest;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;
import com.xiaomi.taiyi.sdk.transfer.data.AITransfer;

import kotlin.Pair;

import trackdata.ApiSampler;
import trackdata.SessionInfo;
import trackdata.TrackRecord;

import tracking.TrackManager;

import java.util.HashMap;

public final class TrackRunnable implements Runnable{

    private final int type;

    private final Object target;

    private final Object target2;

    private final Object target3;

    private final Object target4;

    private final Object target5;
    /**
     * For code 0 the targets are the capability, text, local TTS id, TTS callback and error
     * callback. Otherwise they are the request, track manager, session info, response and transfer
     * request, in that order.
     */
    public TrackRunnable(Object target, Object target2, Object target3, Object target4, Object target5, int type) {
        this.type = type;
        this.target = target;
        this.target2 = target2;
        this.target3 = target3;
        this.target4 = target4;
        this.target5 = target5;
    }

    @Override
    public void run() {
        Object target = this.target;
        switch (type) {
            case 0: {
                AiCapability capability = (AiCapability)target;
                String str = (String)target2;
                String localTtsId = (String)target3;
                TtsCallback ttsCallback = (TtsCallback)target4;
                ErrorCallback errorCallback = (ErrorCallback)target5;
                AiCapability.aidlStartTts(capability, str, localTtsId, ttsCallback, errorCallback);
                break;
            }
            default: {
                AIRequest req = (AIRequest)target;
                String api = req.getApi();
                TrackManager trackManager = (TrackManager)target2;
                HashMap samplers = trackManager.samplers;
                // Samplers are cached per API name in the manager's map. The session info passed
                // in only seeds a new sampler, so later calls for the same API keep the settings
                // of the first session.
                ApiSampler sampler = (ApiSampler)samplers.get(api);
                if (sampler == null) {
                    sampler = new ApiSampler(api, (SessionInfo)target3);
                    samplers.put(api, sampler);
                }
                AIResponse resp = (AIResponse)target4;
                SessionInfo sessionInfo = sampler.sessionInfo;
                TrackRecord result;
                // A call is skipped only when sampling is on, fewer than sampleCount - 1 calls
                // have been skipped in a row, and the interval since the last record has not
                // passed. Example: sampleCount 3, skippedCount 0, two calls inside the interval
                // are skipped, and the third is recorded with sample 3. A call after the interval
                // is recorded at once.
                if (sessionInfo.sampleMode != 0 && sampler.skippedCount < sessionInfo.sampleCount - 1
                        && SystemClock.elapsedRealtime() - sampler.lastTrackTime < sampler.interval) {
                    // 采样间隔内跳过本次记录
                    sampler.skippedCount++;
                    result = null;
                } else {
                    sampler.lastTrackTime = SystemClock.elapsedRealtime();
                    // sample counts this record plus the skipped calls it stands for, so it must
                    // be read before skippedCount is reset.
                    int sample = sampler.skippedCount + 1;
                    sampler.skippedCount = 0;
                    result = new TrackRecord();
                    result.api = "";
                    result.name = "";
                    result.method = "";
                    result.appProcess = "";
                    result.serviceProcess = "";
                    result.timestamp = System.currentTimeMillis();
                    result.sample = 1;
                    result.api = req.getApi();
                    result.level = req.getHeaders().getApiLevel();
                    result.name = resp.getHeaders().getAbilityName();
                    result.version = resp.getHeaders().getAbilityVersion();
                    result.method = req.getHeaders().getMethod();
                    result.code = resp.getCode();
                    result.specCode = resp.getBody().getSpecCode();
                    // Each cost comes from Timing.cost with a start and end key pair. Bind, load
                    // and app pre-processing read the request headers, while app post-processing,
                    // service and run costs read the response headers.
                    result.bindCost = TrackRecord.Timing.cost("track:start_bind", "track:end_bind", req.getHeaders());
                    result.loadCost = TrackRecord.Timing.cost("track:start_load", "track:end_load", req.getHeaders());
                    result.appPreCost = TrackRecord.Timing.cost("track:start_app_pre_proc", "track:end_app_pre_proc",
                            req.getHeaders());
                    result.appPostCost = TrackRecord.Timing.cost("track:start_app_post_proc", "track:end_app_post_proc",
                            resp.getHeaders());
                    result.servicePreCost = TrackRecord.Timing.cost("track:start_service_pre_proc",
                            "track:end_service_pre_proc", resp.getHeaders());
                    result.servicePostCost = TrackRecord.Timing.cost("track:start_service_post_proc",
                            "track:end_service_post_proc", resp.getHeaders());
                    result.runCost = TrackRecord.Timing.cost("track:run_start", "track:run_end", resp.getHeaders());
                    // totalCost is the plain sum of the seven phase costs. For example, bind 5,
                    // load 20, run 100 and zero for the rest give 125.
                    result.totalCost = result.bindCost + result.loadCost + result.appPreCost + result.appPostCost
                            + result.servicePreCost + result.servicePostCost + result.runCost;
                    result.runInternal = resp.getHeaders().getBoolean("track:run_internal", false);
                    // Memory figures read from the bodies use 0 as the fallback when a key is
                    // absent.
                    result.loadSysMem = req.getBody().getInt("track:load_sys_mem", 0);
                    result.loadAppMem = req.getBody().getInt("track:load_app_mem", 0);
                    result.loadServiceMem = resp.getBody().getInt("track:load_service_mem", 0);
                    // These are measured now, in this process: available system memory from the
                    // device helper and this process's total PSS in kilobytes.
                    result.procSysMem = DeviceUtil.getMemAvailable();
                    Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                    Debug.getMemoryInfo(memoryInfo);
                    result.procAppMem = memoryInfo.getTotalPss();
                    result.procServiceMem = resp.getBody().getInt("track:proc_service_mem", 0);
                    result.appProcess = (String)SdkGlobals.ioLazy.getValue();
                    result.serviceProcess = resp.getHeaders().getProcessName();
                    result.sample = sample;
                }
                // Skipped calls end here, and nothing is sent for them.
                if (result == null) {
                    return;
                }
                // The last target is cast to AIRequest but used through its AITransfer type. The
                // bundle goes into that transfer's body under "app_track", not into the tracked
                // request.
                AITransfer transfer = (AIRequest)target5;
                AIPackage body = transfer.getBody();

                Bundle localBundle = new Bundle();

                localBundle.putString("api", result.api);
                localBundle.putInt("level", result.level);
                localBundle.putString("name", result.name);
                localBundle.putLong("version", result.version);
                localBundle.putString("method", result.method);
                localBundle.putInt("code", result.code);
                localBundle.putInt("specCode", result.specCode);
                // enableLoad and loadCode are fixed values here, not taken from the record.
                localBundle.putBoolean("enableLoad", false);
                localBundle.putInt("loadCode", 0);
                localBundle.putLong("bindCost", result.bindCost);
                localBundle.putLong("loadCost", result.loadCost);
                localBundle.putLong("appPreCost", result.appPreCost);
                localBundle.putLong("appPostCost", result.appPostCost);
                localBundle.putLong("servicePreCost", result.servicePreCost);
                localBundle.putLong("servicePostCost", result.servicePostCost);
                localBundle.putLong("totalCost", result.totalCost);
                localBundle.putLong("runCost", result.runCost);
                localBundle.putString("appProcess", result.appProcess);
                localBundle.putString("serviceProcess", result.serviceProcess);
                localBundle.putBoolean("runInternal", result.runInternal);
                localBundle.putInt("loadAppMem", result.loadAppMem);
                localBundle.putInt("loadServiceMem", result.loadServiceMem);
                localBundle.putInt("loadSysMem", result.loadSysMem);
                localBundle.putInt("procAppMem", result.procAppMem);
                localBundle.putInt("procServiceMem", result.procServiceMem);
                localBundle.putInt("procSysMem", result.procSysMem);
                localBundle.putLong("timestamp", result.timestamp);
                localBundle.putInt("sample", result.sample);
                body.putBundle("app_track", localBundle);

                Pair clientResult;
                try {
                    // Acquisition gives a status and client pair: 0 with a client, 10202 when the
                    // resolver returns null, 10200 on a RuntimeException and 10203 on any other
                    // Throwable. Only the client half is used below.
                    ContentProviderClient client = trackManager.context.getContentResolver()
                            .acquireUnstableContentProviderClient("com.xiaomi.aiservice.authority.data");
                    clientResult = new Pair<>(client == null ? 10202 : 0, client);
                } catch (RuntimeException e) {
                    SdkLog.log("TrackManager", "track RuntimeException. " + e.getMessage());
                    clientResult = new Pair<>(10200, null);
                } catch (Throwable e) {
                    SdkLog.log("TrackManager", "track Throwable. " + e.getMessage());
                    clientResult = new Pair<>(10203, null);
                }
                ContentProviderClient client = (ContentProviderClient)clientResult.getSecond();
                // The call is made only when a client was acquired. The finally block closes the
                // client whether the call succeeds, finds the provider process dead or fails some
                // other way, and each failure is only logged.
                if (client != null) {
                    Bundle extras = new Bundle();
                    // The whole transfer, now carrying the app_track bundle, is passed as the
                    // "request" parcelable for method "app_track".
                    extras.putParcelable("request", transfer);
                    try {
                        client.call("com.xiaomi.aiservice.authority.data", "app_track", "", extras);
                    } catch (DeadObjectException e) {
                        SdkLog.log("TrackManager", "track Dead. " + e.getMessage());
                    } catch (Throwable e) {
                        SdkLog.log("TrackManager", "track Error. " + e.getMessage());
                    } finally {
                        client.close();
                    }
                }
            }
        }
    }

}
