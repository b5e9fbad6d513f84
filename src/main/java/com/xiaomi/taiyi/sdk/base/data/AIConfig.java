/*
 * Holds one AI capability's configuration deserialized from JSON, and keeps the raw text in
 * jsonSource so parameters can be reread and the text passed on unchanged. The Companion's parse
 * takes the JSON string out of a response body and hands it to fromJson, which deserializes
 * through JsonUtil and then records the source; the static methods only delegate to the Companion.
 * identifier combines name and version and is what match compares, while isAtom and isFilter
 * derive flags from the plugin and the filter list.
 */
package com.xiaomi.taiyi.sdk.base.data;

import com.google.gson.reflect.TypeToken;

import app.common.SdkLog;

import com.xiaomi.taiyi.sdk.base.utils.JsonUtil;
import com.xiaomi.taiyi.sdk.transfer.data.AIResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AIConfig {
    /**
     * Deployment kinds stored in type; AIDetail.type() returns the same values, with 2 meaning its
     * configs are not all of one kind.
     */
    public static final int TYPE_CLOUD = 1;
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_MIXED = 2;
    public static final int TYPE_UNKNOWN = -1;
    public static final Companion Companion = new Companion();
    private String api = "";
    private String code = "";
    private boolean disabled;
    private List<String> filter = new ArrayList<>();
    private boolean isLLM;
    /**
     * Raw JSON this object was built from; fromJson sets it, and getParams and AIDetail.fill read
     * it back.
     */
    private String jsonSource = "";
    private List<AILibrary> libraries = new ArrayList<>();
    private List<AIModel> models = new ArrayList<>();
    private String name = "";
    private String parent;
    private AIPlugin plugin;
    private int type;
    private long version;
    private static final String TAG = "AIConfig";

    public static final AIConfig fromJson(String json) {
        return Companion.fromJson(json);
    }

    public static void getCode$annotations() {
    }

    public static final AIConfig parse(String api, AIResponse response) {
        return Companion.parse(api, response);
    }

    /**
     * Joins name and version with a colon, so name "ocr" with version 3 gives "ocr:3".
     */
    public final String identifier() {
        return this.name + ":" + this.version;
    }

    /**
     * True only when a plugin is set and its id is non-empty.
     */
    public final boolean isAtom() {
        AIRes res = this.plugin;
        String id = res != null ? res.getId() : null;
        return !(id == null || id.length() == 0);
    }

    /**
     * identifier() concatenates strings and so never returns null, which makes a null argument
     * always yield false.
     */
    public final boolean match(AIConfig config) {
        return Objects.equals(identifier(), config != null ? config.identifier() : null);
    }

    @Override
    public String toString() {
        return "AI(" + this.api + ", " + this.name + ", " + this.version + ", " + this.disabled + ")";
    }

    public final String getApi() {
        return this.api;
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean getDisabled() {
        return this.disabled;
    }

    public final List<String> getFilter() {
        return this.filter;
    }

    public final String getJsonSource() {
        return this.jsonSource;
    }

    public final List<AILibrary> getLibraries() {
        return this.libraries;
    }

    public final List<AIModel> getModels() {
        return this.models;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Reparses jsonSource on every call and returns its "params" object, or a new empty object
     * when that key is absent or not an object; text that is not a JSON object makes the
     * constructor throw JSONException.
     */
    public final JSONObject getParams() throws JSONException {
        JSONObject params = new JSONObject(this.jsonSource).optJSONObject("params");
        return params == null ? new JSONObject() : params;
    }

    public final String getParent() {
        return this.parent;
    }

    public final AIPlugin getPlugin() {
        return this.plugin;
    }

    public final int getType() {
        return this.type;
    }

    public final long getVersion() {
        return this.version;
    }

    /**
     * True when the filter list has at least one entry.
     */
    public final boolean isFilter() {
        return !this.filter.isEmpty();
    }

    public final boolean isLLM() {
        return this.isLLM;
    }

    public final void setApi(String api) {
        this.api = api;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final void setFilter(List<String> filter) {
        this.filter = filter;
    }

    public final void setJsonSource(String jsonSource) {
        this.jsonSource = jsonSource;
    }

    public final void setLLM(boolean isLLM) {
        this.isLLM = isLLM;
    }

    public final void setLibraries(List<AILibrary> libraries) {
        this.libraries = libraries;
    }

    public final void setModels(List<AIModel> models) {
        this.models = models;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParent(String parent) {
        this.parent = parent;
    }

    public final void setPlugin(AIPlugin plugin) {
        this.plugin = plugin;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setVersion(long version) {
        this.version = version;
    }

    public static final class Companion {

        /**
         * The anonymous TypeToken subclass keeps the AIConfig type for JsonUtil; a null result is
         * returned as is, and the source is recorded only when deserialization produced an object.
         */
        public final AIConfig fromJson(String json) {
            Type type = new TypeToken<AIConfig>() {
            }.getType();
            AIConfig config = (AIConfig) JsonUtil.fromJson(json, type);
            if (config != null) {
                config.setJsonSource(json);
            }
            return config;
        }

        /**
         * Reads "ai_config_json" from the response body; a missing, null or empty value is logged
         * with the api and gives null, otherwise the result of fromJson, which can itself be null.
         */
        public final AIConfig parse(String api, AIResponse response) {
            String string = response.getBody().getString("ai_config_json", "");
            if (string == null || string.length() == 0) {
                SdkLog.logError(AIConfig.TAG, "parse " + api + " empty!");
                return null;
            }
            return fromJson(string);
        }

        private Companion() {
        }
    }
}
