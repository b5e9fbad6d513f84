/*
 * Declares the data types of the "General" namespace as plain Java holders nested in one outer
 * class. Each top-level payload carries a NamespaceName annotation with namespace "General" and
 * implements ContextPayload, EventPayload or InstructionPayload. The unannotated classes and enums
 * appear only as field types inside those payloads. Optional fields start as Optional.none and are
 * filled by chained setters that wrap the argument with Optional.of. Fields marked Required are
 * plain values that the no-argument constructor leaves at null, false or zero until a setter or
 * the full constructor assigns them. Raw JSON fragments are held as Jackson ArrayNode or
 * ObjectNode, and every enum marks UNKNOWN as Jackson's default constant.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.Context;
import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Serves only as a container for the nested static types; it declares no fields or methods of its
 * own.
 */
public class General {
    /**
     * Holds the speech debug values carried by DebugInfo.speech. An unreported value stays
     * Optional.none rather than false or an empty string, and no method here sets a field back to
     * none once it has been set.
     */
    public static class SpeechDebugInfo {
        /**
         * The two boolean flags and the two strings are independent, so any subset of them may be
         * filled.
         */
        private Optional<Boolean> is_asr_potential = Optional.none;

        private Optional<Boolean> is_screen_grammar = Optional.none;

        private Optional<String> asr_query_debug = Optional.none;

        private Optional<String> tts_vendor = Optional.none;

        /**
         * Leaves all four fields as Optional.none; values are added afterwards through the chained
         * setters.
         */
        public SpeechDebugInfo() {
        }

        public Optional<String> getAsrQueryDebug() {
            return asr_query_debug;
        }

        public Optional<String> getTtsVendor() {
            return tts_vendor;
        }

        /**
         * The is-prefixed getters return the Optional wrapper rather than a boolean, so callers
         * must handle the none case themselves.
         */
        public Optional<Boolean> isAsrPotential() {
            return is_asr_potential;
        }

        public Optional<Boolean> isScreenGrammar() {
            return is_screen_grammar;
        }

        /**
         * Each setter wraps its argument with Optional.of and returns this, so calls chain, for
         * example new SpeechDebugInfo().setIsAsrPotential(true).setTtsVendor(v).
         */
        public SpeechDebugInfo setAsrQueryDebug(String asr_query_debug) {
            this.asr_query_debug = Optional.of(asr_query_debug);
            return this;
        }

        /**
         * Takes a primitive boolean, so the stored Optional always wraps a non-null Boolean,
         * unlike the String setters, which pass their argument through as given.
         */
        public SpeechDebugInfo setIsAsrPotential(boolean is_asr_potential) {
            this.is_asr_potential = Optional.of(is_asr_potential);
            return this;
        }

        public SpeechDebugInfo setIsScreenGrammar(boolean is_screen_grammar) {
            this.is_screen_grammar = Optional.of(is_screen_grammar);
            return this;
        }

        public SpeechDebugInfo setTtsVendor(String tts_vendor) {
            this.tts_vendor = Optional.of(tts_vendor);
            return this;
        }

    }

    /**
     * Holds the typed wakeup origin for RequestState.wakeup_state; origin stays Optional.none
     * until setOrigin is called.
     */
    public static class RequestWakeupState {
        private Optional<WakeupOriginType> origin = Optional.none;

        public Optional<WakeupOriginType> getOrigin() {
            return origin;
        }

        public RequestWakeupState setOrigin(WakeupOriginType origin) {
            this.origin = Optional.of(origin);
            return this;
        }
    }

    /**
     * Ids are assigned explicitly and run one below the ordinal: UNKNOWN has ordinal 0 and id -1,
     * VOICE has ordinal 1 and id 0, and so on up to OTHERS with ordinal 5 and id 4. Code that
     * stores or compares ids must use getId(), not ordinal().
     */
    public static enum WakeupOriginType {
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, an
         * unrecognized constant name in input JSON deserializes to UNKNOWN instead of raising an
         * error.
         */
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        VOICE(0),
        PRESS_BUTTON(1),
        UI(2),
        BLOOTH_TOOTH(3),
        OTHERS(4),
        ;

        /**
         * Set once by the constructor and never reassigned afterwards, although the field is not
         * declared final.
         */
        private int id;

        WakeupOriginType(int origin) {
            this.id = origin;
        }

        /**
         * Returns the explicit id; for example, PRESS_BUTTON gives 1 and UNKNOWN gives -1.
         */
        public int getId() {
            return id;
        }

    }

    /**
     * Context payload describing the current request: origin, wakeup flags, an internal flag, a
     * nested wakeup state and per-service ASR, TTS and NLP configs. Four fields are marked
     * Deprecated but keep working getters and setters, so deprecated and current fields can both
     * be populated on the same object.
     */
    @NamespaceName(name = "RequestState", namespace = "General")
    public static class RequestState implements ContextPayload {
        /**
         * Stored as a free-form String, separate from the typed WakeupOriginType inside
         * wakeup_state; this class does not keep the two in step.
         */
        private Optional<String> origin = Optional.none;

        /**
         * Deprecated fields are still read and written only through their own accessors; no method
         * copies their values into tts_config or any other current field.
         */
        @Deprecated
        private Optional<String> tts_vendor = Optional.none;

        @Deprecated
        private Optional<Settings.ClientInfo> client_info = Optional.none;

        /**
         * A Boolean wrapped in Optional, so "not reported" and "false" are kept apart.
         */
        private Optional<Boolean> is_init_wakeup = Optional.none;

        @Deprecated
        private Optional<String> speaker = Optional.none;

        @Deprecated
        private Optional<Boolean> executing_device_picking = Optional.none;

        // Configurations for various service
        private Optional<Settings.AsrConfig> asr_config = Optional.none;
        /**
         * Each config is stored whole as its Settings type; calling its setter again replaces the
         * previous object rather than merging fields.
         */
        private Optional<Settings.TtsConfig> tts_config = Optional.none;
        private Optional<Settings.NlpConfig> nlp_config = Optional.none;
        /**
         * Reaching the origin enum takes two Optional unwraps: getWakeupState() and then
         * getOrigin() on the result.
         */
        private Optional<RequestWakeupState> wakeup_state = Optional.none;

        /**
         * Set through setIsInternal and read through isInternal; like the other flags, it stays
         * none until set.
         */
        private Optional<Boolean> is_internal = Optional.none;

        /**
         * All fields, deprecated ones included, start as Optional.none.
         */
        public RequestState() {
        }

        public Optional<Settings.AsrConfig> getAsrConfig() {
            return asr_config;
        }

        /**
         * Returns whatever setClientInfo stored; nothing else in this class writes client_info.
         */
        @Deprecated
        public Optional<Settings.ClientInfo> getClientInfo() {
            return client_info;
        }

        public Optional<Settings.NlpConfig> getNlpConfig() {
            return nlp_config;
        }

        public Optional<String> getOrigin() {
            return origin;
        }

        @Deprecated
        public Optional<String> getSpeaker() {
            return speaker;
        }

        public Optional<Settings.TtsConfig> getTtsConfig() {
            return tts_config;
        }

        @Deprecated
        public Optional<String> getTtsVendor() {
            return tts_vendor;
        }

        public Optional<RequestWakeupState> getWakeupState() {
            return wakeup_state;
        }

        @Deprecated
        public Optional<Boolean> isExecutingDevicePicking() {
            return executing_device_picking;
        }

        public Optional<Boolean> isInitWakeup() {
            return is_init_wakeup;
        }

        public Optional<Boolean> isInternal() {
            return is_internal;
        }

        public RequestState setAsrConfig(Settings.AsrConfig asr_config) {
            this.asr_config = Optional.of(asr_config);
            return this;
        }

        @Deprecated
        public RequestState setClientInfo(Settings.ClientInfo client_info) {
            this.client_info = Optional.of(client_info);
            return this;
        }

        @Deprecated
        public RequestState setExecutingDevicePicking(boolean executing_device_picking) {
            this.executing_device_picking = Optional.of(executing_device_picking);
            return this;
        }

        /**
         * Primitive boolean parameters mean a flag that has been set is never a null Boolean.
         */
        public RequestState setIsInitWakeup(boolean is_init_wakeup) {
            this.is_init_wakeup = Optional.of(is_init_wakeup);
            return this;
        }

        public RequestState setIsInternal(boolean is_internal) {
            this.is_internal = Optional.of(is_internal);
            return this;
        }

        public RequestState setNlpConfig(Settings.NlpConfig nlp_config) {
            this.nlp_config = Optional.of(nlp_config);
            return this;
        }

        public RequestState setOrigin(String origin) {
            this.origin = Optional.of(origin);
            return this;
        }

        @Deprecated
        public RequestState setSpeaker(String speaker) {
            this.speaker = Optional.of(speaker);
            return this;
        }

        public RequestState setTtsConfig(Settings.TtsConfig tts_config) {
            this.tts_config = Optional.of(tts_config);
            return this;
        }

        @Deprecated
        public RequestState setTtsVendor(String tts_vendor) {
            this.tts_vendor = Optional.of(tts_vendor);
            return this;
        }

        public RequestState setWakeupState(RequestWakeupState wakeup_state) {
            this.wakeup_state = Optional.of(wakeup_state);
            return this;
        }

    }


    /**
     * Instruction payload that wraps a JSON array of further instructions, with optional metadata.
     * The array is kept as a Jackson ArrayNode, and this class neither parses nor inspects its
     * elements.
     */
    @NamespaceName(name = "Push", namespace = "General")
    public static class Push implements InstructionPayload {
        /**
         * Required, yet the no-argument constructor leaves it null; use the one-argument
         * constructor or call setInstructions before the object is read.
         */
        @Required private ArrayNode instructions;

        /**
         * Optional, unlike instructions, so a Push with no metadata carries msg_meta as none.
         */
        private Optional<PushMsgMeta> msg_meta = Optional.none;

        public Push() {
        }

        /**
         * Stores the given ArrayNode reference itself, so later changes to that node are visible
         * through getInstructions.
         */
        public Push(ArrayNode instructions) {
            this.instructions = instructions;
        }

        @Required
        public ArrayNode getInstructions() {
            return instructions;
        }

        public Optional<PushMsgMeta> getMsgMeta() {
            return msg_meta;
        }

        /**
         * Unlike the Optional setters, this assigns the value directly, so passing null replaces
         * the array with null.
         */
        @Required
        public Push setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }

        public Push setMsgMeta(PushMsgMeta msg_meta) {
            this.msg_meta = Optional.of(msg_meta);
            return this;
        }
    }

    /**
     * Metadata attached to a Push. All four fields are Required plain values, so the no-argument
     * constructor leaves id and sub_type null and both long fields at 0 until they are set.
     */
    public static class PushMsgMeta {
        @Required private String id;
        @Required private String sub_type;
        /**
         * No method here combines send_timestamp with expiration_in_seconds; both are stored and
         * returned exactly as given.
         */
        @Required private long send_timestamp;
        @Required private long expiration_in_seconds;

        public PushMsgMeta() {
        }

        /**
         * Argument order is id, sub_type, send_timestamp, expiration_in_seconds. Each adjacent
         * pair has the same type, so a swapped pair compiles silently.
         */
        public PushMsgMeta(String id, String sub_type, long send_timestamp, long expiration_in_seconds) {
            this.id = id;
            this.sub_type = sub_type;
            this.send_timestamp = send_timestamp;
            this.expiration_in_seconds = expiration_in_seconds;
        }

        @Required
        public long getExpirationInSeconds() {
            return expiration_in_seconds;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public long getSendTimestamp() {
            return send_timestamp;
        }

        @Required
        public String getSubType() {
            return sub_type;
        }

        @Required
        public PushMsgMeta setExpirationInSeconds(long expiration_in_seconds) {
            this.expiration_in_seconds = expiration_in_seconds;
            return this;
        }

        @Required
        public PushMsgMeta setId(String id) {
            this.id = id;
            return this;
        }

        @Required
        public PushMsgMeta setSendTimestamp(long send_timestamp) {
            this.send_timestamp = send_timestamp;
            return this;
        }

        @Required
        public PushMsgMeta setSubType(String sub_type) {
            this.sub_type = sub_type;
            return this;
        }

    }

    /**
     * Same shape as Push without the metadata: a single Required ArrayNode of instructions, held
     * by reference.
     */
    @NamespaceName(name = "Preprocess", namespace = "General")
    public static class Preprocess implements InstructionPayload {
        @Required private ArrayNode instructions;

        public Preprocess() {
        }

        public Preprocess(ArrayNode instructions) {
            this.instructions = instructions;
        }

        @Required
        public ArrayNode getInstructions() {
            return instructions;
        }

        @Required
        public Preprocess setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }

    }

    /**
     * Context payload of three Required strings. encrypted_user_info is held as an opaque string;
     * this class neither encrypts nor decrypts it.
     */
    @NamespaceName(name = "ThirdPartyWakeupState", namespace = "General")
    public static class ThirdPartyWakeupState implements ContextPayload {
        @Required private String encrypted_user_info;
        @Required private String activity_id;
        @Required private String wakeup_id;

        public ThirdPartyWakeupState() {
        }

        /**
         * Parameter order is encrypted_user_info, activity_id, wakeup_id; all three are Strings,
         * so the compiler cannot catch a swapped argument.
         */
        public ThirdPartyWakeupState(String encrypted_user_info, String activity_id, String wakeup_id) {
            this.encrypted_user_info = encrypted_user_info;
            this.activity_id = activity_id;
            this.wakeup_id = wakeup_id;
        }

        @Required
        public String getActivityId() {
            return activity_id;
        }

        @Required
        public String getEncryptedUserInfo() {
            return encrypted_user_info;
        }

        @Required
        public String getWakeupId() {
            return wakeup_id;
        }

        @Required
        public ThirdPartyWakeupState setActivityId(String activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        @Required
        public ThirdPartyWakeupState setEncryptedUserInfo(String encrypted_user_info) {
            this.encrypted_user_info = encrypted_user_info;
            return this;
        }

        @Required
        public ThirdPartyWakeupState setWakeupId(String wakeup_id) {
            this.wakeup_id = wakeup_id;
            return this;
        }

    }

    /**
     * Event payload that can list context items to delete, carry an id and set three boolean
     * flags. Every field is Optional and starts as none.
     */
    @NamespaceName(name = "ContextUpdate", namespace = "General")
    public static class ContextUpdate implements EventPayload {
        private Optional<String> id = Optional.none;
        /**
         * Uses ContextDeleteItem, the same namespace-and-name pair that
         * UpdateGlobalContexts.delete_items uses.
         */
        private Optional<List<ContextDeleteItem>> delete_items = Optional.none;

        /**
         * The three flags are independent of each other and of delete_items; no method here checks
         * combinations of them.
         */
        private Optional<Boolean> enable_incremental_update = Optional.none;
        private Optional<Boolean> is_test_full_context = Optional.none;
        private Optional<Boolean> not_store = Optional.none;

        public ContextUpdate() {
        }

        public Optional<List<ContextDeleteItem>> getDeleteItems() {
            return delete_items;
        }

        public Optional<String> getId() {
            return id;
        }

        public Optional<Boolean> isEnableIncrementalUpdate() {
            return enable_incremental_update;
        }

        public Optional<Boolean> isNotStore() {
            return not_store;
        }

        public Optional<Boolean> isTestFullContext() {
            return is_test_full_context;
        }

        /**
         * Replaces any earlier list rather than appending to it.
         */
        public ContextUpdate setDeleteItems(List<ContextDeleteItem> delete_items) {
            this.delete_items = Optional.of(delete_items);
            return this;
        }

        public ContextUpdate setEnableIncrementalUpdate(boolean enable_incremental_update) {
            this.enable_incremental_update = Optional.of(enable_incremental_update);
            return this;
        }

        public ContextUpdate setId(String id) {
            this.id = Optional.of(id);
            return this;
        }

        public ContextUpdate setIsTestFullContext(boolean is_test_full_context) {
            this.is_test_full_context = Optional.of(is_test_full_context);
            return this;
        }

        /**
         * The parameter is named value, but the method sets not_store exactly as the other boolean
         * setters set their fields.
         */
        public ContextUpdate setNotStore(boolean value) {
            this.not_store = Optional.of(value);
            return this;
        }

    }

    /**
     * Identifies a context entry by the same two attributes that the NamespaceName annotations
     * declare, for example namespace General and name RequestState. Both are Required, so the
     * no-argument constructor leaves them null.
     */
    public static class ContextDeleteItem {
        @Required private String namespace;
        @Required private String name;

        public ContextDeleteItem() {
        }

        /**
         * Argument order is namespace first, then name; both are Strings, so a swap compiles
         * silently.
         */
        public ContextDeleteItem(String namespace, String name) {
            this.namespace = namespace;
            this.name = name;
        }

        @Required
        public String getName() {
            return name;
        }

        @Required
        public String getNamespace() {
            return namespace;
        }

        @Required
        public ContextDeleteItem setName(String name) {
            this.name = name;
            return this;
        }

        @Required
        public ContextDeleteItem setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

    }

    /**
     * Event payload reporting audio and video playback state plus idle and sleep-mode flags. Each
     * part is Optional, so a report can carry any subset of the four.
     */
    @NamespaceName(name = "DeviceStateReport", namespace = "General")
    public static class DeviceStateReport implements EventPayload {
        /**
         * The content of the playback state objects is defined by AudioPlayer and VideoPlayer;
         * this class stores and returns them as given.
         */
        private Optional<AudioPlayer.PlaybackState> audio_player_state = Optional.none;

        private Optional<VideoPlayer.VideoPlaybackState> video_player_state = Optional.none;

        private Optional<Boolean> is_idle = Optional.none;

        private Optional<Boolean> is_sleep_mode = Optional.none;

        public DeviceStateReport() {
        }

        public Optional<AudioPlayer.PlaybackState> getAudioPlayerState() {
            return audio_player_state;
        }

        public Optional<VideoPlayer.VideoPlaybackState> getVideoPlayerState() {
            return video_player_state;
        }

        public Optional<Boolean> isIdle() {
            return is_idle;
        }

        public Optional<Boolean> isSleepMode() {
            return is_sleep_mode;
        }

        public DeviceStateReport setAudioPlayerState(AudioPlayer.PlaybackState audio_player_state) {
            this.audio_player_state = Optional.of(audio_player_state);
            return this;
        }

        public DeviceStateReport setIsIdle(boolean is_idle) {
            this.is_idle = Optional.of(is_idle);
            return this;
        }

        public DeviceStateReport setIsSleepMode(boolean is_sleep_mode) {
            this.is_sleep_mode = Optional.of(is_sleep_mode);
            return this;
        }

        public DeviceStateReport setVideoPlayerState(VideoPlayer.VideoPlaybackState video_player_state) {
            this.video_player_state = Optional.of(video_player_state);
            return this;
        }

    }

    /**
     * Context payload of position values held as Optional<Double> plus an optional road name. The
     * setters take primitive doubles, so a stored value is never null, and they store any double
     * as given.
     */
    @NamespaceName(name = "DevicePosition", namespace = "General")
    public static class DevicePosition implements ContextPayload {
        /**
         * Longitude and latitude are separate Optionals, so one can be set without the other.
         */
        private Optional<Double> longitude = Optional.none;

        private Optional<Double> latitude = Optional.none;

        private Optional<Double> direction = Optional.none;

        private Optional<Double> elevation = Optional.none;

        /**
         * A free-form String, independent of the numeric coordinates.
         */
        private Optional<String> current_road = Optional.none;

        public DevicePosition() {
        }

        public Optional<String> getCurrentRoad() {
            return current_road;
        }

        public Optional<Double> getDirection() {
            return direction;
        }

        public Optional<Double> getElevation() {
            return elevation;
        }

        public Optional<Double> getLatitude() {
            return latitude;
        }

        public Optional<Double> getLongitude() {
            return longitude;
        }

        public DevicePosition setCurrentRoad(String current_road) {
            this.current_road = Optional.of(current_road);
            return this;
        }

        public DevicePosition setDirection(double direction) {
            this.direction = Optional.of(direction);
            return this;
        }

        public DevicePosition setElevation(double elevation) {
            this.elevation = Optional.of(elevation);
            return this;
        }

        public DevicePosition setLatitude(double latitude) {
            this.latitude = Optional.of(latitude);
            return this;
        }

        public DevicePosition setLongitude(double longitude) {
            this.longitude = Optional.of(longitude);
            return this;
        }

    }

    /**
     * Event payload for a third-party request whose Required type is a ThirdPartyRequestType.
     * translate_param and tts_param are separate Optionals, and no code here ties the chosen type
     * to which parameter object is filled.
     */
    @NamespaceName(name = "ThirdPartyRequest", namespace = "General")
    public static class ThirdPartyRequest implements EventPayload {
        /**
         * Starts as none and is set only through setTranslateParam.
         */
        private Optional<TranslateParam> translate_param = Optional.none;

        private Optional<TTSParam> tts_param = Optional.none;

        /**
         * Left null by the no-argument constructor. The one-argument constructor sets only type
         * and leaves both parameter objects as none.
         */
        @Required private ThirdPartyRequestType type;

        /**
         * Optional Boolean, so an unset flag is distinguishable from an explicit false.
         */
        private Optional<Boolean> enable_filter_sensitive_words = Optional.none;

        public ThirdPartyRequest() {
        }

        public ThirdPartyRequest(ThirdPartyRequestType type) {
            this.type = type;
        }

        public Optional<TranslateParam> getTranslateParam() {
            return translate_param;
        }

        public Optional<TTSParam> getTtsParam() {
            return tts_param;
        }

        @Required
        public ThirdPartyRequestType getType() {
            return type;
        }

        public Optional<Boolean> isEnableFilterSensitiveWords() {
            return enable_filter_sensitive_words;
        }

        public ThirdPartyRequest setEnableFilterSensitiveWords(boolean enable_filter_sensitive_words) {
            this.enable_filter_sensitive_words = Optional.of(enable_filter_sensitive_words);
            return this;
        }

        public ThirdPartyRequest setTranslateParam(TranslateParam translate_param) {
            this.translate_param = Optional.of(translate_param);
            return this;
        }

        public ThirdPartyRequest setTtsParam(TTSParam tts_param) {
            this.tts_param = Optional.of(tts_param);
            return this;
        }

        @Required
        public ThirdPartyRequest setType(ThirdPartyRequestType type) {
            this.type = type;
            return this;
        }

    }

    /**
     * Carries no fields; the event is identified solely by its NamespaceName, so any two instances
     * carry identical content.
     */
    @NamespaceName(name = "ClearSession", namespace = "General")
    public static class ClearSession implements EventPayload {
        public ClearSession() {
        }
    }

    /**
     * Empty context payload; apart from its NamespaceName, RenewSession, it carries nothing.
     */
    @NamespaceName(name = "RenewSession", namespace = "General")
    public static class RenewSession implements ContextPayload {
        public RenewSession() {
        }
    }

    /**
     * Empty like RenewSession, but registered under the separate name RenewSessionHistory.
     */
    @NamespaceName(name = "RenewSessionHistory", namespace = "General")
    public static class RenewSessionHistory implements ContextPayload {
        public RenewSessionHistory() {
        }
    }

    /**
     * Instruction payload that wraps one SpeechDebugInfo. Both layers are Optional, so reading a
     * flag takes getSpeech() and then, for example, isAsrPotential() on the result.
     */
    @NamespaceName(name = "DebugInfo", namespace = "General")
    public static class DebugInfo implements InstructionPayload {
        /**
         * Starts as none; setSpeech replaces the whole SpeechDebugInfo rather than merging into an
         * earlier one.
         */
        private Optional<SpeechDebugInfo> speech = Optional.none;

        public DebugInfo() {
        }

        public Optional<SpeechDebugInfo> getSpeech() {
            return speech;
        }

        public DebugInfo setSpeech(SpeechDebugInfo speech) {
            this.speech = Optional.of(speech);
            return this;
        }

    }

    /**
     * Event payload that combines created-or-updated and deleted global contexts in one message.
     * It declares no constructor, so the implicit no-argument one applies and both lists start as
     * none.
     */
    @NamespaceName(name = "UpdateGlobalContexts", namespace = "General")
    public static class UpdateGlobalContexts implements EventPayload {
        /**
         * Items are typed Context<Object>, so this class does not narrow their payloads to any
         * concrete class.
         */
        private Optional<List<Context<Object>>> create_or_update_items = Optional.none;

        /**
         * The same ContextDeleteItem pairs as in ContextUpdate; no code here checks whether an
         * item appears in both lists.
         */
        private Optional<List<ContextDeleteItem>> delete_items = Optional.none;

        public Optional<List<Context<Object>>> getCreateOrUpdateItems() {
            return create_or_update_items;
        }

        public Optional<List<ContextDeleteItem>> getDeleteItems() {
            return delete_items;
        }

        public UpdateGlobalContexts setCreateOrUpdateItems(List<Context<Object>> create_or_update_items) {
            this.create_or_update_items = Optional.of(create_or_update_items);
            return this;
        }

        public UpdateGlobalContexts setDeleteItems(List<ContextDeleteItem> delete_items) {
            this.delete_items = Optional.of(delete_items);
            return this;
        }

    }

    /**
     * Instruction payload that names an experiment by its Required eid, with an optional
     * Experiments.ExperimentType and optional free-form parameters.
     */
    @NamespaceName(name = "Experiment", namespace = "General")
    public static class Experiment implements InstructionPayload {
        /**
         * Left null by the no-argument constructor; the one-argument constructor sets only eid,
         * leaving type and param as none.
         */
        @Required private String eid;

        private Optional<Experiments.ExperimentType> type = Optional.none;

        /**
         * Untyped JSON held as a Jackson ObjectNode; this class does not interpret its keys.
         */
        private Optional<ObjectNode> param = Optional.none;

        public Experiment() {
        }

        public Experiment(String eid) {
            this.eid = eid;
        }

        @Required
        public String getEid() {
            return eid;
        }

        public Optional<ObjectNode> getParam() {
            return param;
        }

        public Optional<Experiments.ExperimentType> getType() {
            return type;
        }

        @Required
        public Experiment setEid(String eid) {
            this.eid = eid;
            return this;
        }

        public Experiment setParam(ObjectNode param) {
            this.param = Optional.of(param);
            return this;
        }

        public Experiment setType(Experiments.ExperimentType type) {
            this.type = Optional.of(type);
            return this;
        }

    }

    // upload general client device information
    @NamespaceName(name = "GeneralInfoUpload", namespace = "General")
    public static class GeneralInfoUpload implements InstructionPayload {
        /**
         * No fields: the instruction carries nothing beyond its NamespaceName.
         */
        public GeneralInfoUpload() {
        }
    }

    // switch modes, such as soundbox mode, tv mode etc.
    @NamespaceName(name = "ModeOp", namespace = "General")
    public static class ModeOp implements InstructionPayload {
        /**
         * Both action and mode are Required enums and are null after the no-argument constructor.
         * For example, OPEN with TV pairs ModeActionType id 0 with ModeType id 1.
         */
        @Required private ModeActionType action;

        /**
         * Holds one ModeType per instruction, so changing two modes takes two ModeOp instances.
         */
        @Required private ModeType mode;

        public ModeOp() {
        }

        public ModeOp(ModeActionType action, ModeType mode) {
            this.action = action;
            this.mode = mode;
        }

        @Required
        public ModeActionType getAction() {
            return action;
        }

        @Required
        public ModeType getMode() {
            return mode;
        }

        @Required
        public ModeOp setAction(ModeActionType action) {
            this.action = action;
            return this;
        }

        @Required
        public ModeOp setMode(ModeType mode) {
            this.mode = mode;
            return this;
        }

    }

    /**
     * Instruction payload whose only Required field is tone_id; vendor_id, speaker, user, vendor
     * and name are optional extras, each set independently.
     */
    @NamespaceName(name = "SwitchTone", namespace = "General")
    public static class SwitchTone implements InstructionPayload {
        private Optional<String> vendor_id = Optional.none;
        /**
         * A plain String, not Optional, so the no-argument constructor leaves it null until
         * setToneId or the one-argument constructor supplies it.
         */
        @Required private String tone_id;
        private Optional<String> speaker = Optional.none;
        private Optional<Common.UserInfo> user = Optional.none;

        /**
         * vendor and vendor_id are separate fields; nothing here derives one from the other.
         */
        private Optional<String> vendor = Optional.none;
        private Optional<String> name = Optional.none;

        public SwitchTone() {
        }

        public SwitchTone(String tone_id) {
            this.tone_id = tone_id;
        }

        public Optional<String> getName() {
            return name;
        }

        public Optional<String> getSpeaker() {
            return speaker;
        }

        @Required
        public String getToneId() {
            return tone_id;
        }

        public Optional<Common.UserInfo> getUser() {
            return user;
        }

        public Optional<String> getVendor() {
            return vendor;
        }

        public Optional<String> getVendorId() {
            return vendor_id;
        }

        public SwitchTone setName(String name) {
            this.name = Optional.of(name);
            return this;
        }

        public SwitchTone setSpeaker(String speaker) {
            this.speaker = Optional.of(speaker);
            return this;
        }

        @Required
        public SwitchTone setToneId(String tone_id) {
            this.tone_id = tone_id;
            return this;
        }

        public SwitchTone setUser(Common.UserInfo user) {
            this.user = Optional.of(user);
            return this;
        }

        public SwitchTone setVendor(String vendor) {
            this.vendor = Optional.of(vendor);
            return this;
        }

        public SwitchTone setVendorId(String vendor_id) {
            this.vendor_id = Optional.of(vendor_id);
            return this;
        }

    }

    /**
     * Instruction payload that names a device by Required vid and pid strings. The constructor
     * takes vid then pid, while the getters are declared pid first, so check argument order when
     * calling the constructor.
     */
    @NamespaceName(name = "PickDevice", namespace = "General")
    public static class PickDevice implements InstructionPayload {
        @Required private String vid;
        @Required private String pid;

        public PickDevice() {
        }

        public PickDevice(String vid, String pid) {
            this.vid = vid;
            this.pid = pid;
        }

        @Required
        public String getPid() {
            return pid;
        }

        @Required
        public String getVid() {
            return vid;
        }

        @Required
        public PickDevice setPid(String pid) {
            this.pid = pid;
            return this;
        }

        @Required
        public PickDevice setVid(String vid) {
            this.vid = vid;
            return this;
        }

    }

    /**
     * Carries a single Required id string and nothing else; the no-argument constructor leaves it
     * null.
     */
    @NamespaceName(name = "Success", namespace = "General")
    public static class Success implements InstructionPayload {
        @Required private String id;

        public Success() {
        }

        public Success(String id) {
            this.id = id;
        }

        @Required
        public String getId() {
            return id;
        }

        @Required
        public Success setId(String id) {
            this.id = id;
            return this;
        }

    }

    // translation
    public static class TranslateParam {
        /**
         * All three are Required Strings, stored as given, with no checks on src_lang or
         * target_lang.
         */
        @Required private String src_lang;
        @Required private String target_lang;
        @Required private String text;

        public TranslateParam() {
        }

        /**
         * Order is src_lang, target_lang, text; all three are Strings, so a swap compiles
         * silently.
         */
        public TranslateParam(String src_lang, String target_lang, String text) {
            this.src_lang = src_lang;
            this.target_lang = target_lang;
            this.text = text;
        }

        @Required
        public String getSrcLang() {
            return src_lang;
        }

        @Required
        public String getTargetLang() {
            return target_lang;
        }

        @Required
        public String getText() {
            return text;
        }

        @Required
        public TranslateParam setSrcLang(String src_lang) {
            this.src_lang = src_lang;
            return this;
        }

        @Required
        public TranslateParam setTargetLang(String target_lang) {
            this.target_lang = target_lang;
            return this;
        }

        @Required
        public TranslateParam setText(String text) {
            this.text = text;
            return this;
        }

    }

    /**
     * Pairs Required text with an optional Settings.TtsConfig named tts, which stays none unless
     * setTts is called.
     */
    public static class TTSParam {
        @Required private String text;
        /**
         * Stored whole; a second setTts call replaces the earlier config.
         */
        private Optional<Settings.TtsConfig> tts  = Optional.none;

        public TTSParam() {
        }

        public TTSParam(String text) {
            this.text = text;
        }

        @Required
        public String getText() {
            return text;
        }

        public Optional<Settings.TtsConfig> getTts() {
            return tts;
        }

        @Required
        public TTSParam setText(String text) {
            this.text = text;
            return this;
        }

        public TTSParam setTts(Settings.TtsConfig tts) {
            this.tts = Optional.of(tts);
            return this;
        }

    }

    /**
     * Explicit ids: UNKNOWN -1, SOUNDBOX 0, TV 1, each one below its ordinal. UNKNOWN is the
     * Jackson default, as in the other enums here.
     */
    public static enum ModeType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        SOUNDBOX(0),
        TV(1),
        ;

        private int id;

        ModeType(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * Explicit ids: UNKNOWN -1, OPEN 0, CLOSE 1, SWITCH 2. Reordering the constants changes
     * ordinal() but not getId().
     */
    public static enum ModeActionType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        OPEN(0),
        CLOSE(1),
        SWITCH(2),
        ;

        private int id;

        ModeActionType(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * Explicit ids: UNKNOWN -1, TRANSLATE 0, TTS 1. These match the two parameter types that
     * ThirdPartyRequest can carry, though nothing enforces the pairing.
     */
    public static enum ThirdPartyRequestType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TRANSLATE(0),
        TTS(1),
        ;

        private int id;

        ThirdPartyRequestType(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * No fields; the instruction is identified entirely by its NamespaceName.
     */
    @NamespaceName(name = "FetchDeviceState", namespace = "General")
    public static class FetchDeviceState implements InstructionPayload {
        public FetchDeviceState() {
        }
    }

    // fetch device log
    @NamespaceName(name = "FetchDeviceLog", namespace = "General")
    public static class FetchDeviceLog implements InstructionPayload {
        /**
         * Optional, so a FetchDeviceLog built without setFeedbackId carries no identifier at all.
         */
        private Optional<String> feedback_id = Optional.none;

        public FetchDeviceLog() {
        }

        public Optional<String> getFeedbackId() {
            return feedback_id;
        }

        public FetchDeviceLog setFeedbackId(String feedback_id) {
            this.feedback_id = Optional.of(feedback_id);
            return this;
        }

    }

    /**
     * Event payload with three Required fields. needs_cache is a primitive boolean, so the
     * no-argument constructor leaves it false, and false cannot be told apart from never assigned.
     */
    @NamespaceName(name = "FetchResource", namespace = "General")
    public static class FetchResource implements EventPayload {
        /**
         * Left null by the no-argument constructor, as is command.
         */
        @Required private ResourceType type;
        @Required private boolean needs_cache;
        @Required private String command;

        public FetchResource() {
        }

        /**
         * Argument order is type, needs_cache, command.
         */
        public FetchResource(ResourceType type, boolean needs_cache, String command) {
            this.type = type;
            this.needs_cache = needs_cache;
            this.command = command;
        }

        @Required
        public String getCommand() {
            return command;
        }

        @Required
        public ResourceType getType() {
            return type;
        }

        @Required
        public boolean isNeedsCache() {
            return needs_cache;
        }

        @Required
        public FetchResource setCommand(String command) {
            this.command = command;
            return this;
        }

        @Required
        public FetchResource setNeedsCache(boolean needs_cache) {
            this.needs_cache = needs_cache;
            return this;
        }

        @Required
        public FetchResource setType(ResourceType type) {
            this.type = type;
            return this;
        }

    }

    /**
     * Like Push and Preprocess, holds a Required ArrayNode of instructions by reference, without
     * inspecting it.
     */
    @NamespaceName(name = "CacheResource", namespace = "General")
    public static class CacheResource implements InstructionPayload {
        @Required private ArrayNode instructions;

        public CacheResource() {
        }

        public CacheResource(ArrayNode instructions) {
            this.instructions = instructions;
        }

        @Required
        public ArrayNode getInstructions() {
            return instructions;
        }

        @Required
        public CacheResource setInstructions(ArrayNode instructions) {
            this.instructions = instructions;
            return this;
        }

    }

    /**
     * Explicit ids: UNKNOWN -1, MUSIC 0, SCENE 1, VOICE 2, SONG_LIST 3. VOICE here is a distinct
     * constant from WakeupOriginType.VOICE, whose id is 0.
     */
    public static enum ResourceType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MUSIC(0),
        SCENE(1),
        VOICE(2),
        SONG_LIST(3),
        ;

        private int id;

        ResourceType(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * Names exactly one QueryItem per instruction, so querying several items takes several
     * instances.
     */
    @NamespaceName(name = "QueryClientStatus", namespace = "General")
    public static class QueryClientStatus implements InstructionPayload {
        /**
         * A Required enum that is null after the no-argument constructor until setItem or the
         * one-argument constructor assigns it.
         */
        @Required private QueryItem item;

        public QueryClientStatus() {
        }

        public QueryClientStatus(QueryItem item) {
            this.item = item;
        }

        @Required
        public QueryItem getItem() {
            return item;
        }

        @Required
        public QueryClientStatus setItem(QueryItem item) {
            this.item = item;
            return this;
        }

    }

    /**
     * Eleven named items with ids 0 to 10, plus UNKNOWN at -1; for example, REMAINING_BATTERY is 6
     * and ALARM_REMAINING_BATTERY is 10. Ids are written out explicitly, so a new item needs an
     * unused id.
     */
    public static enum QueryItem {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MEDIA_VOLUME(0),
        PLAYING_ITEM_ARTIST(1),
        PLAYING_ITEM_TITLE(2),
        PLAYER_LOOP_MODE(3),
        BLUETOOTH_CONNECTED_STATUS(4),
        DATA_TRAFFIC(5),
        REMAINING_BATTERY(6),
        BLUETOOTH_DEVICE_REMAINING_BATTERY(7),
        EARPHONE_REMAINING_BATTERY(8),
        SOUNDBOX_REMAINING_BATTERY(9),
        ALARM_REMAINING_BATTERY(10),
        ;

        private int id;

        QueryItem(int type) {
            this.id = type;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * Carries a single Required token string, stored and returned as given.
     */
    @NamespaceName(name = "SetClientTracker", namespace = "General")
    public static class SetClientTracker implements InstructionPayload {
        @Required private String token;

        public SetClientTracker() {
        }

        public SetClientTracker(String token) {
            this.token = token;
        }

        @Required
        public String getToken() {
            return token;
        }

        @Required
        public SetClientTracker setToken(String token) {
            this.token = token;
            return this;
        }

    }

    /**
     * Instruction payload whose whole content is one Required ObjectNode; the no-argument
     * constructor leaves spec null.
     */
    @NamespaceName(name = "ExecuteSpec", namespace = "General")
    public static class ExecuteSpec implements InstructionPayload {
        /**
         * spec is held as a raw ObjectNode, and this class imposes no structure on it.
         */
        @Required private ObjectNode spec;

        public ExecuteSpec() {
        }

        /**
         * Keeps the passed node itself, so later changes to it show through getSpec.
         */
        public ExecuteSpec(ObjectNode spec) {
            this.spec = spec;
        }

        @Required
        public ObjectNode getSpec() {
            return spec;
        }

        @Required
        public ExecuteSpec setSpec(ObjectNode spec) {
            this.spec = spec;
            return this;
        }

    }

}
