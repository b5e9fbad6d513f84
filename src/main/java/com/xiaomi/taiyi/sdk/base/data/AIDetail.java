/*
 * Gathers the configs, resources and package data returned for one api so callers can query
 * availability, download needs and deployment type. Companion.parse turns a response's JSON string
 * lists into AIConfig and AIResource maps, picks the config whose api matches the request as the
 * primary one, and copies the code, the allow-internal flag and the service info onto a new
 * AIDetail. fill writes the same state back into an AIBody under the same keys, using the stored
 * JSON sources. isLLM and type scan the config map lazily and cache their answer in isLLMInner and
 * typeInner.
 */
package com.xiaomi.taiyi.sdk.base.data;

import app.common.SdkLog;

import com.xiaomi.taiyi.sdk.transfer.data.AIBody;
import com.xiaomi.taiyi.sdk.transfer.data.AIPackage;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;


public final class AIDetail {
    public static final Companion Companion;
    private static final String TAG = "AIDetail";
    private final String api;
    private boolean allowInternal;
    /**
     * Primary config, whose api matched in parse; it is also present in configs under its own
     * name.
     */
    private final AIConfig config;
    private int code;
    /**
     * All configs of the response keyed by name; a later config with the same name replaces the
     * earlier one.
     */
    private HashMap<String, AIConfig> configs;
    private Boolean isLLMInner;
    private final String name;
    /**
     * Resources keyed by id.
     */
    private HashMap<String, AIResource> resources;
    /**
     * Response body package; the size and download queries read from it and answer 0 when it is
     * null.
     */
    private AIPackage result;
    private ServiceInfo service;
    /**
     * Cached result of type(); null until computed.
     */
    private Integer typeInner;

    static {
        Companion = new Companion();
    }

    public AIDetail(String api, String name, AIConfig config) {
        this.api = api;
        this.name = name;
        this.config = config;
        this.configs = new HashMap<>();
        this.resources = new HashMap<>();
        this.isLLMInner = null;
    }

    public static final AIDetail parse(String api, AIResponse response) throws JSONException {
        return Companion.parse(api, response);
    }

    public final long downloadSize() {
        AIPackage result = this.result;
        if (result == null) {
            return 0L;
        }
        return result.getLong("download_size", 0L);
    }

    /**
     * Reports 0, meaning nothing to download, when there is no result or the primary config is
     * disabled; otherwise the package's "download_type" value, which defaults to 0.
     */
    public final int downloadType() {
        AIPackage result = this.result;
        if (result == null) {
            return 0;
        }
        if (!isSupport()) {
            return 0;
        }
        return result.getInt("download_type", 0);
    }

    /**
     * Writes config JSON sources, then resource JSON sources, in the maps' iteration order. It
     * then writes the error code, the allow-internal flag and, when present, the service info,
     * using the keys parse reads.
     */
    public final void fill(AIBody body) {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<AIConfig> it = this.configs.values().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getJsonSource());
        }
        body.putStringArrayList("ai_config_json_list", arrayList);
        ArrayList<String> arrayList2 = new ArrayList<>();
        Iterator<AIResource> it2 = this.resources.values().iterator();
        while (it2.hasNext()) {
            arrayList2.add(it2.next().getJsonSource());
        }
        body.putStringArrayList("ai_resource_json_list", arrayList2);
        body.setErrorCode(this.code);
        body.putBoolean("allow_internal", this.allowInternal);
        ServiceInfo serviceInfo = this.service;
        if (serviceInfo != null) {
            serviceInfo.fill(body);
        }
    }

    /**
     * Checks the primary api first, then scans configs linearly; when several configs share an
     * api, whichever the HashMap yields first is returned, and the result is null when none
     * matches.
     */
    public final AIConfig findByApi(String findApi) {
        Object obj;
        if (findApi.equals(this.api)) {
            return this.config;
        }
        Iterator<AIConfig> it = this.configs.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Objects.equals(((AIConfig) obj).getApi(), findApi)) {
                break;
            }
        }
        return (AIConfig) obj;
    }

    /**
     * The primary name goes straight to config; other names use a map lookup, which gives null
     * when the name is absent.
     */
    public final AIConfig findByName(String findName) {
        if (findName.equals(this.name)) {
            return this.config;
        }
        return this.configs.get(findName);
    }

    public final boolean getAllowInternal() {
        return this.allowInternal;
    }

    public final String getApi() {
        return this.api;
    }

    public final int getCode() {
        return this.code;
    }

    public final AIConfig getConfig() {
        return this.config;
    }

    public final HashMap<String, AIConfig> getConfigs() {
        return this.configs;
    }

    public final String getName() {
        return this.name;
    }

    public final HashMap<String, AIResource> getResources() {
        return this.resources;
    }

    public final AIPackage getResult() {
        return this.result;
    }

    public final ServiceInfo getService() {
        return this.service;
    }

    /**
     * Available means the primary config is not disabled and the response code is 0.
     */
    public final boolean isAvailable() {
        return isSupport() && this.code == 0;
    }

    /**
     * Returns the cached flag whenever isLLMInner is non-null. The constructor sets it to null.
     */
    public final boolean isLLM() {
        Boolean cached = this.isLLMInner;
        if (cached != null) {
            return cached.booleanValue();
        }
        // Any config flagged as LLM makes the whole detail LLM, and the first such config ends the
        // scan.
        Iterator<AIConfig> it = this.configs.values().iterator();
        while (it.hasNext()) {
            if (it.next().isLLM()) {
                this.isLLMInner = Boolean.TRUE;
                return true;
            }
        }
        this.isLLMInner = Boolean.FALSE;
        return false;
    }

    public final boolean isSupport() {
        return !this.config.getDisabled();
    }

    public final long localSize() {
        AIPackage result = this.result;
        if (result == null) {
            return 0L;
        }
        return result.getLong("local_size", 0L);
    }

    public final boolean needDownload() {
        return downloadType() != 0;
    }

    public final void setAllowInternal(boolean allowInternal) {
        this.allowInternal = allowInternal;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setConfigs(HashMap<String, AIConfig> configs) {
        this.configs = configs;
    }

    public final void setResources(HashMap<String, AIResource> resources) {
        this.resources = resources;
    }

    public final void setResult(AIPackage result) {
        this.result = result;
    }

    public final void setService(ServiceInfo service) {
        this.service = service;
    }

    @Override
    public String toString() {
        return "AIDetail(" + this.api + ", " + this.name + ", " + this.configs + ", " + this.allowInternal + ", " + this.code + ")";
    }

    public final long totalSize() {
        AIPackage result = this.result;
        if (result == null) {
            return 0L;
        }
        return result.getLong("total_size", 0L);
    }

    /**
     * Classifies the configs by their type values: -1 when there are none, 0 when all are local, 1
     * when all are cloud, otherwise 2. For example, two local configs and one cloud config give
     * localCount 2 and cloudCount 1, neither equal to 3, so the result is 2. A config whose type
     * is neither 0 nor 1 counts toward neither total and so also leads to 2.
     */
    public final int type() {
        Integer cached = this.typeInner;
        if (cached != null) {
            return cached.intValue();
        }
        int size = this.configs.size();
        if (size == 0) {
            this.typeInner = -1;
            return -1;
        }
        Iterator<AIConfig> it = this.configs.values().iterator();
        int localCount = 0;
        int cloudCount = 0;
        while (it.hasNext()) {
            AIConfig next = it.next();
            AIConfig config = next;
            if (config.getType() == 0) {
                localCount++;
            } else if (config.getType() == 1) {
                cloudCount++;
            }
        }
        if (localCount == size) {
            return 0;
        }
        int detailType = cloudCount == size ? 1 : 2;
        this.typeInner = Integer.valueOf(detailType);
        return detailType;
    }

    public static final class Companion {

        /**
         * Both lists default to empty when their keys are missing. Without any config JSON the
         * parse is logged and returns null, whereas a missing resource list only leaves resources
         * empty.
         */
        public final AIDetail parse(String api, AIResponse response) throws JSONException {
            AIPackage body = response.getBody();
            ArrayList<String> stringArrayList = body.getStringArrayList("ai_config_json_list", new ArrayList<>());
            ArrayList<String> stringArrayList2 = body.getStringArrayList("ai_resource_json_list", new ArrayList<>());
            if (stringArrayList == null || stringArrayList.isEmpty()) {
                SdkLog.logError(AIDetail.TAG, "parse " + api + " data empty! configs = " + stringArrayList);
                return null;
            }
            HashMap<String, AIConfig> configMap = new HashMap<>();
            HashMap<String, AIResource> resourceMap = new HashMap<>();
            String configName = "";
            // Configs that fail to deserialize are skipped; when several have the requested api,
            // the last one in list order sets configName.
            for (String configJson : stringArrayList) {
                AIConfig.Companion companion = AIConfig.Companion;
                AIConfig parsedConfig = companion.fromJson(configJson);
                if (parsedConfig != null) {
                    configMap.put(parsedConfig.getName(), parsedConfig);
                    if (Objects.equals(parsedConfig.getApi(), api)) {
                        configName = parsedConfig.getName();
                    }
                }
            }
            if (stringArrayList2 != null) {
                for (String resourceJson : stringArrayList2) {
                    AIResource.Companion companion2 = AIResource.Companion;
                    AIResource parsedResource = companion2.fromJson(resourceJson);
                    if (parsedResource != null) {
                        resourceMap.put(parsedResource.getId(), parsedResource);
                    }
                }
            }
            // When no config matched the api, configName keeps its initial value. Unless some
            // config is stored under that name the lookup fails, and parse logs and returns null
            // instead of building a detail without a primary config.
            AIConfig config = configMap.get(configName);
            if (config == null) {
                SdkLog.logError(AIDetail.TAG, "parse " + api + " no config for " + configName);
                return null;
            }
            // The whole body is kept as result so the size and download queries can read it later.
            AIDetail detail = new AIDetail(api, configName, config);
            detail.setResult(body);
            detail.setCode(response.getCode());
            detail.setConfigs(configMap);
            detail.setResources(resourceMap);
            detail.setAllowInternal(body.getBoolean("allow_internal", false));
            detail.setService(ServiceInfo.Companion.parse(response));
            // the debug message is built, but never written out
            String message = "parse " + api + ". " + detail;
            return detail;
        }

        private Companion() {
        }
    }
}
