/*
 * Declares the data holders for internal speech and language-processing instructions, all nested
 * in one outer class. Optional fields start as Optional.b, and their setters replace them with
 * Optional.d wrapped around the argument. Fields marked @Required are plain fields, set through a
 * constructor or setter. Every setter returns this, so calls can be chained. The five classes
 * annotated with @NamespaceName implement InstructionPayload and reference the plain holders:
 * SpeechService holds SpeechTTSConfig and SpeechLargeLanguageModelData, OfflineExecution holds
 * TTSChangeInfo, and SDKNlpState holds NetworkType.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.core.nlp.Externals;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Acts only as a namespace for static nested types; it declares no fields or methods of its own.
 */
public class Internal {
    /**
     * Identifies a session by three strings: app, device and session id. None of them is wrapped
     * in Optional, so an unset one is simply null.
     */
    public static class CrossDeviceSession {
        @Required
        private String app_id;
        @Required
        private String device_id;
        @Required
        private String session_id;

        /**
         * Leaves all three ids null. The caller must set each one through the setters before the
         * object is read.
         */
        public CrossDeviceSession() {
        }

        /**
         * Assigns the three ids in the order app, device, session. All are Strings, so swapped
         * arguments still compile; check the order at call sites.
         */
        public CrossDeviceSession(String app_id, String device_id, String session_id) {
            this.app_id = app_id;
            this.device_id = device_id;
            this.session_id = session_id;
        }

        @Required
        public String getAppId() {
            return app_id;
        }

        @Required
        public String getDeviceId() {
            return device_id;
        }

        @Required
        public String getSessionId() {
            return session_id;
        }

        /**
         * Like the other setters in this class, it stores the value as given and returns this for
         * chaining.
         */
        @Required
        public CrossDeviceSession setAppId(String app_id) {
            this.app_id = app_id;
            return this;
        }

        @Required
        public CrossDeviceSession setDeviceId(String device_id) {
            this.device_id = device_id;
            return this;
        }

        @Required
        public CrossDeviceSession setSessionId(String session_id) {
            this.session_id = session_id;
            return this;
        }
    }

    /**
     * Every field here is optional, and no setter puts Optional.b back. Once a value is set, this
     * API cannot clear it.
     */
    public static class SentenceAnswer {
        private Optional<String> history_operator_type = Optional.b;
        private Optional<String> current_operator_type = Optional.b;
        private Optional<Integer> cache_time = Optional.b;

        public Optional<Integer> getCacheTime() {
            return cache_time;
        }

        public Optional<String> getCurrentOperatorType() {
            return current_operator_type;
        }

        public Optional<String> getHistoryOperatorType() {
            return history_operator_type;
        }

        /**
         * The int argument is boxed to Integer before wrapping. For example, setCacheTime(30)
         * makes getCacheTime() return Optional.d(30) instead of the initial Optional.b.
         */
        public SentenceAnswer setCacheTime(int cache_time) {
            this.cache_time = Optional.d(cache_time);
            return this;
        }

        public SentenceAnswer setCurrentOperatorType(String current_operator_type) {
            this.current_operator_type = Optional.d(current_operator_type);
            return this;
        }

        public SentenceAnswer setHistoryOperatorType(String history_operator_type) {
            this.history_operator_type = Optional.d(history_operator_type);
            return this;
        }
    }

    /**
     * Mixes two required fields with five optional tuning values. The required query and TTS flag
     * are plain fields; the model name, history init, temperature, top_p and model-changed flag
     * are Optional.
     */
    public static class SpeechLargeLanguageModelData {
        private Optional<String> model_name = Optional.b;
        private Optional<String> history_system_init = Optional.b;
        private Optional<Double> temperature = Optional.b;
        private Optional<Double> top_p = Optional.b;
        private Optional<Boolean> is_model_changed = Optional.b;
        /**
         * As a primitive, this field is false when the no-arg constructor is used, so "not set"
         * and "false" look the same.
         */
        @Required
        private boolean enable_large_language_model_tts;
        @Required
        private String query;

        /**
         * Leaves query null and the TTS flag false until the setters or the two-argument
         * constructor fill them.
         */
        public SpeechLargeLanguageModelData() {
        }

        public SpeechLargeLanguageModelData(boolean enable_large_language_model_tts, String query) {
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            this.query = query;
        }

        @Required
        public boolean isEnableLargeLanguageModelTts() {
            return enable_large_language_model_tts;
        }

        public Optional<String> getHistorySystemInit() {
            return history_system_init;
        }

        public Optional<String> getModelName() {
            return model_name;
        }

        @Required
        public String getQuery() {
            return query;
        }

        public Optional<Double> getTemperature() {
            return temperature;
        }

        public Optional<Double> getTopP() {
            return top_p;
        }

        public Optional<Boolean> isModelChanged() {
            return is_model_changed;
        }

        @Required
        public SpeechLargeLanguageModelData setEnableLargeLanguageModelTts(boolean enable_large_language_model_tts) {
            this.enable_large_language_model_tts = enable_large_language_model_tts;
            return this;
        }

        public SpeechLargeLanguageModelData setHistorySystemInit(String history_system_init) {
            this.history_system_init = Optional.d(history_system_init);
            return this;
        }

        /**
         * The setter adds an "Is" prefix, but the matching getter is isModelChanged(), not
         * isIsModelChanged(). Keep both names in step if either is renamed.
         */
        public SpeechLargeLanguageModelData setIsModelChanged(boolean is_model_changed) {
            this.is_model_changed = Optional.d(is_model_changed);
            return this;
        }

        public SpeechLargeLanguageModelData setModelName(String model_name) {
            this.model_name = Optional.d(model_name);
            return this;
        }

        @Required
        public SpeechLargeLanguageModelData setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * No range check is made here. Any double, including NaN or a negative number, is boxed
         * and stored as it is.
         */
        public SpeechLargeLanguageModelData setTemperature(double temperature) {
            this.temperature = Optional.d(temperature);
            return this;
        }

        public SpeechLargeLanguageModelData setTopP(double top_p) {
            this.top_p = Optional.d(top_p);
            return this;
        }
    }

    /**
     * Both fields are optional. The tone uses the enum Common.TTSTone, and the tail silence is an
     * int boxed on set.
     */
    public static class SpeechTTSConfig {
        private Optional<Common.TTSTone> tone = Optional.b;
        private Optional<Integer> stream_tts_tail_silence = Optional.b;

        public Optional<Integer> getStreamTtsTailSilence() {
            return stream_tts_tail_silence;
        }

        public Optional<Common.TTSTone> getTone() {
            return tone;
        }

        /**
         * Stores the int as given, so zero or negative values are kept unchanged.
         */
        public SpeechTTSConfig setStreamTtsTailSilence(int stream_tts_tail_silence) {
            this.stream_tts_tail_silence = Optional.d(stream_tts_tail_silence);
            return this;
        }

        public SpeechTTSConfig setTone(Common.TTSTone tone) {
            this.tone = Optional.d(tone);
            return this;
        }
    }

    /**
     * A payload with one optional flag. An instance that was never set still carries Optional.b,
     * which is different from an explicit false.
     */
    @NamespaceName(name = "SpeechStreamControl", namespace = "Internal")
    public static class SpeechStreamControl implements InstructionPayload {
        private Optional<Boolean> end_speak_stream = Optional.b;

        public Optional<Boolean> isEndSpeakStream() {
            return end_speak_stream;
        }

        /**
         * Calling this with false still replaces Optional.b with Optional.d(false). A reader can
         * therefore tell an explicit false apart from "never set".
         */
        public SpeechStreamControl setEndSpeakStream(boolean end_speak_stream) {
            this.end_speak_stream = Optional.d(end_speak_stream);
            return this;
        }
    }

    /**
     * The largest payload. It combines flags, timing integers, a rejection type, skill fields, a
     * raw JSON intention, nested TTS settings and nested language-model data, all optional.
     */
    @NamespaceName(name = "SpeechService", namespace = "Internal")
    public static class SpeechService implements InstructionPayload {
        /**
         * Kept beside need_avatar_v3. The two flags are stored and read on their own, and nothing
         * here links one to the other.
         */
        @Deprecated
        private Optional<Boolean> need_avatar = Optional.b;
        private Optional<Boolean> need_empty_query = Optional.b;
        private Optional<SpeechTTSConfig> tts = Optional.b;
        private Optional<Boolean> tts_enable = Optional.b;
        private Optional<String> domain = Optional.b;
        /**
         * Stores an ObjectNode, so the intention keeps whatever JSON structure the caller built,
         * with no typed schema.
         */
        private Optional<ObjectNode> intention = Optional.b;
        private Optional<Boolean> need_avatar_v3 = Optional.b;
        private Optional<Integer> vad_max_pause_time = Optional.b;
        private Optional<Integer> asr_max_record_time = Optional.b;
        private Optional<Externals.PPRejectionType> rejection_type = Optional.b;
        private Optional<Boolean> skill_enable = Optional.b;
        private Optional<String> skill_id = Optional.b;
        private Optional<SpeechLargeLanguageModelData> large_language_model_data = Optional.b;

        public Optional<Integer> getAsrMaxRecordTime() {
            return asr_max_record_time;
        }

        public Optional<String> getDomain() {
            return domain;
        }

        public Optional<ObjectNode> getIntention() {
            return intention;
        }

        public Optional<SpeechLargeLanguageModelData> getLargeLanguageModelData() {
            return large_language_model_data;
        }

        @Deprecated
        public Optional<Boolean> isNeedAvatar() {
            return need_avatar;
        }

        public Optional<Boolean> isNeedEmptyQuery() {
            return need_empty_query;
        }

        public Optional<Externals.PPRejectionType> getRejectionType() {
            return rejection_type;
        }

        public Optional<Boolean> isSkillEnable() {
            return skill_enable;
        }

        public Optional<String> getSkillId() {
            return skill_id;
        }

        public Optional<SpeechTTSConfig> getTts() {
            return tts;
        }

        public Optional<Boolean> isTtsEnable() {
            return tts_enable;
        }

        public Optional<Integer> getVadMaxPauseTime() {
            return vad_max_pause_time;
        }

        public Optional<Boolean> isNeedAvatarV3() {
            return need_avatar_v3;
        }

        public SpeechService setAsrMaxRecordTime(int asr_max_record_time) {
            this.asr_max_record_time = Optional.d(asr_max_record_time);
            return this;
        }

        public SpeechService setDomain(String domain) {
            this.domain = Optional.d(domain);
            return this;
        }

        /**
         * Stores the caller's ObjectNode reference, not a copy. Later changes to that node show
         * through getIntention().
         */
        public SpeechService setIntention(ObjectNode intention) {
            this.intention = Optional.d(intention);
            return this;
        }

        /**
         * Keeps a reference to the passed instance, so changes made to it after this call are
         * visible through getLargeLanguageModelData().
         */
        public SpeechService setLargeLanguageModelData(SpeechLargeLanguageModelData large_language_model_data) {
            this.large_language_model_data = Optional.d(large_language_model_data);
            return this;
        }

        @Deprecated
        public SpeechService setNeedAvatar(boolean need_avatar) {
            this.need_avatar = Optional.d(need_avatar);
            return this;
        }

        public SpeechService setNeedEmptyQuery(boolean need_empty_query) {
            this.need_empty_query = Optional.d(need_empty_query);
            return this;
        }

        public SpeechService setRejectionType(Externals.PPRejectionType rejection_type) {
            this.rejection_type = Optional.d(rejection_type);
            return this;

        }

        public SpeechService setSkillEnable(boolean skill_enable) {
            this.skill_enable = Optional.d(skill_enable);
            return this;
        }

        public SpeechService setSkillId(String skill_id) {
            this.skill_id = Optional.d(skill_id);
            return this;
        }

        /**
         * Like setLargeLanguageModelData, it wraps the given instance directly, so later calls to
         * its setters change what this payload carries.
         */
        public SpeechService setTts(SpeechTTSConfig tts) {
            this.tts = Optional.d(tts);
            return this;
        }

        public SpeechService setTtsEnable(boolean tts_enable) {
            this.tts_enable = Optional.d(tts_enable);
            return this;
        }

        public SpeechService setVadMaxPauseTime(int vad_max_pause_time) {
            this.vad_max_pause_time = Optional.d(vad_max_pause_time);
            return this;
        }

        public SpeechService setNeedAvatarV3(boolean need_avatar_v3) {
            this.need_avatar_v3 = Optional.d(need_avatar_v3);
            return this;
        }
    }

    /**
     * Reports client-side processing state through five optional fields: rejection, final ASR
     * result, network type, synced context id and language-model timeout.
     */
    @NamespaceName(name = "SDKNlpState", namespace = "Internal")
    public static class SDKNlpState implements InstructionPayload {
        private Optional<Boolean> is_reject = Optional.b;
        private Optional<Boolean> is_asr_final_generated = Optional.b;
        private Optional<NetworkType> network_type = Optional.b;
        private Optional<String> synced_global_context_id = Optional.b;
        private Optional<Boolean> is_online_llm_timeout = Optional.b;

        public Optional<NetworkType> getNetworkType() {
            return network_type;
        }

        public Optional<String> getSyncedGlobalContextId() {
            return synced_global_context_id;
        }

        public Optional<Boolean> isAsrFinalGenerated() {
            return is_asr_final_generated;
        }

        public Optional<Boolean> isOnlineLlmTimeout() {
            return is_online_llm_timeout;
        }

        public Optional<Boolean> isReject() {
            return is_reject;
        }

        /**
         * Each setter here has an "Is" prefix while its getter does not, for example setIsReject
         * pairs with isReject().
         */
        public SDKNlpState setIsAsrFinalGenerated(boolean is_asr_final_generated) {
            this.is_asr_final_generated = Optional.d(is_asr_final_generated);
            return this;
        }

        public SDKNlpState setIsOnlineLlmTimeout(boolean is_online_llm_timeout) {
            this.is_online_llm_timeout = Optional.d(is_online_llm_timeout);
            return this;
        }

        public SDKNlpState setIsReject(boolean is_reject) {
            this.is_reject = Optional.d(is_reject);
            return this;
        }

        /**
         * Takes one of the NetworkType constants. Its numeric id can be read with getId() whenever
         * an integer is needed.
         */
        public SDKNlpState setNetworkType(NetworkType network_type) {
            this.network_type = Optional.d(network_type);
            return this;
        }

        public SDKNlpState setSyncedGlobalContextId(String synced_global_context_id) {
            this.synced_global_context_id = Optional.d(synced_global_context_id);
            return this;
        }
    }

    /**
     * A payload with a single optional TTSChangeInfo, which carries the required tts_changed flag
     * and two optional strings.
     */
    @NamespaceName(name = "OfflineExecution", namespace = "Internal")
    public static class OfflineExecution implements InstructionPayload {
        private Optional<TTSChangeInfo> tts_changed = Optional.b;

        public Optional<TTSChangeInfo> getTtsChanged() {
            return tts_changed;
        }

        /**
         * Wraps the given TTSChangeInfo by reference, so later changes to it through its setters
         * are seen here.
         */
        public OfflineExecution setTtsChanged(TTSChangeInfo tts_changed) {
            this.tts_changed = Optional.d(tts_changed);
            return this;
        }
    }

    /**
     * The required scenario and text list sit next to two optional values: split queries and a
     * timeout in milliseconds held as Long.
     */
    @NamespaceName(name = "MergeText", namespace = "Internal")
    public static class MergeText implements InstructionPayload {
        private Optional<List<String>> split_queries = Optional.b;
        private Optional<Long> timeout_ms = Optional.b;
        /**
         * Declared with the type Nlp.SummaryTextScenario. When built with the no-arg constructor,
         * it stays null until setScenario is called.
         */
        @Required
        private Nlp.SummaryTextScenario scenario;
        /**
         * Set only through the constructor or setText. Both store the caller's list reference, so
         * the caller and this object share one list.
         */
        @Required
        private List<String> text;

        public MergeText() {
        }

        /**
         * Sets both required fields at once. The optional ones stay at Optional.b until their
         * setters run.
         */
        public MergeText(Nlp.SummaryTextScenario scenario, List<String> text) {
            this.scenario = scenario;
            this.text = text;
        }

        @Required
        public Nlp.SummaryTextScenario getScenario() {
            return scenario;
        }

        public Optional<List<String>> getSplitQueries() {
            return split_queries;
        }

        @Required
        public List<String> getText() {
            return text;
        }

        public Optional<Long> getTimeoutMs() {
            return timeout_ms;
        }

        @Required
        public MergeText setScenario(Nlp.SummaryTextScenario scenario) {
            this.scenario = scenario;
            return this;
        }

        /**
         * Wraps the given list reference inside Optional.d, so the caller still shares the list
         * after this call.
         */
        public MergeText setSplitQueries(List<String> split_queries) {
            this.split_queries = Optional.d(split_queries);
            return this;
        }

        /**
         * Stores the list as given, with no check for null or empty, and returns this.
         */
        @Required
        public MergeText setText(List<String> text) {
            this.text = text;
            return this;
        }

        /**
         * The long argument is boxed to Long. For example, setTimeoutMs(1500) makes getTimeoutMs()
         * return Optional.d(1500L).
         */
        public MergeText setTimeoutMs(long timeout_ms) {
            this.timeout_ms = Optional.d(timeout_ms);
            return this;
        }
    }

    /**
     * The tts_changed flag is required; the speak instruction id and TTS domain are optional
     * strings.
     */
    public static class TTSChangeInfo {
        private Optional<String> speak_inst_id = Optional.b;
        private Optional<String> tts_domain = Optional.b;
        /**
         * A primitive that defaults to false under the no-arg constructor, the same value as an
         * explicit setTtsChanged(false).
         */
        @Required
        private boolean tts_changed;

        public TTSChangeInfo() {
        }

        /**
         * Sets only the required flag. The speak instruction id and TTS domain stay at Optional.b.
         */
        public TTSChangeInfo(boolean tts_changed) {
            this.tts_changed = tts_changed;
        }

        public Optional<String> getSpeakInstId() {
            return speak_inst_id;
        }

        public Optional<String> getTtsDomain() {
            return tts_domain;
        }

        @Required
        public boolean isTtsChanged() {
            return tts_changed;
        }

        public TTSChangeInfo setSpeakInstId(String speak_inst_id) {
            this.speak_inst_id = Optional.d(speak_inst_id);
            return this;
        }

        @Required
        public TTSChangeInfo setTtsChanged(boolean tts_changed) {
            this.tts_changed = tts_changed;
            return this;
        }

        public TTSChangeInfo setTtsDomain(String tts_domain) {
            this.tts_domain = Optional.d(tts_domain);
            return this;
        }
    }

    /**
     * Each constant carries an explicit integer id that differs from its ordinal. UNKNOWN has
     * ordinal 0 but id -1, and NO_NET has ordinal 3 but id 2.
     */
    public enum NetworkType {
        /**
         * Jackson maps names it does not recognise to this constant when its
         * read-unknown-enum-as-default feature is enabled.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        NORMAL(0),
        WEAK_NET(1),
        NO_NET(2);
        /**
         * Assigned only in the constructor, so each constant keeps the id given in its
         * declaration.
         */
        private int id;

        NetworkType(int id) {
            this.id = id;
        }

        /**
         * Returns the declared id, not ordinal(). For example, WEAK_NET.getId() is 1 while
         * WEAK_NET.ordinal() is 2.
         */
        public int getId() {
            return id;
        }
    }
}
