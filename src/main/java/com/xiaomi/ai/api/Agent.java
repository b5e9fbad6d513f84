/*
 * Defines the Agent payload types sent as instructions, events and context: a text query, a JSON
 * answer, actions with lists of status speech and text entries, action result events, supported
 * ids, and forwarding of a nested instruction to a target. Each payload class is tagged with
 * @NamespaceName under namespace Agent and implements InstructionPayload, EventPayload or
 * ContextPayload. CodeTTS and the two enums serve only as parts of other payloads. Required
 * members are plain fields set by a constructor or setter; optional ones are Optional fields that
 * start as Optional.b, and their setters replace them through Optional.d. Every setter returns the
 * same object so calls can be chained, and no method checks its arguments.
 */
package com.xiaomi.ai.api;

import com.xiaomi.ai.api.common.ContextPayload;
import com.xiaomi.ai.api.common.EventPayload;
import com.xiaomi.ai.api.common.Instruction;
import com.xiaomi.ai.api.common.InstructionPayload;
import com.xiaomi.ai.api.common.NamespaceName;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Agent has no state or members of its own, so each nested type is used as Agent.Query,
 * Agent.Action and so on.
 */
public class Agent {

    @NamespaceName(name = "Query", namespace = "Agent")
    public static class Query implements InstructionPayload {
        @Required
        private String query;

        public Query() {
        }

        public Query(String query) {
            this.query = query;
        }

        @Required
        public String getQuery() {
            return query;
        }

        @Required
        public Query setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    /**
     * Holds the answer as a Jackson ObjectNode, so its shape is free-form JSON. The node is stored
     * by reference, so later edits to it by the caller show through getAnswer.
     */
    @NamespaceName(name = "Answer", namespace = "Agent")
    public static class Answer implements InstructionPayload {
        @Required
        private ObjectNode answer;

        public Answer() {
        }

        public Answer(ObjectNode answer) {
            this.answer = answer;
        }

        @Required
        public ObjectNode getAnswer() {
            return answer;
        }

        @Required
        public Answer setAnswer(ObjectNode answer) {
            this.answer = answer;
            return this;
        }
    }

    /**
     * Context payload listing supported ids as Long values. The list is kept by reference and not
     * copied, so changes the caller makes after setSupportDdf are seen by getSupportDdf.
     */
    @NamespaceName(name = "ActionState", namespace = "Agent")
    public static class ActionState implements ContextPayload {
        @Required
        private List<Long> support_ddf;

        public ActionState() {
        }

        public ActionState(List<Long> support_ddf) {
            this.support_ddf = support_ddf;
        }

        @Required
        public List<Long> getSupportDdf() {
            return support_ddf;
        }

        @Required
        public ActionState setSupportDdf(List<Long> support_ddf) {
            this.support_ddf = support_ddf;
            return this;
        }
    }

    /**
     * Event that batches several ActionResultEvent entries in one list, in the order the caller
     * gives; no check rejects a null or empty list.
     */
    @NamespaceName(name = "MultiActionResultEvent", namespace = "Agent")
    public static class MultiActionResultEvent implements EventPayload {
        @Required
        private List<ActionResultEvent> result;

        public MultiActionResultEvent() {
        }

        public MultiActionResultEvent(List<ActionResultEvent> result) {
            this.result = result;
        }

        @Required
        public List<ActionResultEvent> getResult() {
            return result;
        }

        @Required
        public MultiActionResultEvent setResult(List<ActionResultEvent> result) {
            this.result = result;
            return this;
        }
    }

    public static class CodeTTS {
        /**
         * Each optional field starts as the shared Optional.b, and the unchecked cast adapts it to
         * the field's type parameter. The matching setter later swaps in Optional.d of the given
         * value.
         */
        private Optional<String> bubble_text = (Optional<String>) Optional.b;
        @Required
        private long code;
        private Optional<String> text = (Optional<String>) Optional.b;
        private Optional<Boolean> not_display = (Optional<Boolean>) Optional.b;
        private Optional<Boolean> not_float_toast = (Optional<Boolean>) Optional.b;
        private Optional<Boolean> not_speak = (Optional<Boolean>) Optional.b;

        public CodeTTS() {
        }

        public CodeTTS(long code) {
            this.code = code;
        }

        public Optional<String> getBubbleText() {
            return this.bubble_text;
        }

        @Required
        public long getCode() {
            return this.code;
        }

        public Optional<String> getText() {
            return this.text;
        }

        /**
         * The isNot getters return the Optional itself, so callers must unwrap it. A flag that was
         * never set returns the initial Optional.b, not false.
         */
        public Optional<Boolean> isNotDisplay() {
            return this.not_display;
        }

        public Optional<Boolean> isNotFloatToast() {
            return this.not_float_toast;
        }

        public Optional<Boolean> isNotSpeak() {
            return this.not_speak;
        }

        public CodeTTS setBubbleText(String bubble_text) {
            this.bubble_text = Optional.d(bubble_text);
            return this;
        }

        @Required
        public CodeTTS setCode(long code) {
            this.code = code;
            return this;
        }

        /**
         * The flag setters take a primitive boolean, so an explicit false is stored as a value and
         * stays distinct from a flag that was never set.
         */
        public CodeTTS setNotDisplay(boolean not_display) {
            this.not_display = Optional.d(not_display);
            return this;
        }

        public CodeTTS setNotFloatToast(boolean not_float_toast) {
            this.not_float_toast = Optional.d(not_float_toast);
            return this;
        }

        public CodeTTS setNotSpeak(boolean not_speak) {
            this.not_speak = Optional.d(not_speak);
            return this;
        }

        public CodeTTS setText(String text) {
            this.text = Optional.d(text);
            return this;
        }

    }

    /**
     * Result of one action: type and out are required strings and status is an optional int. The
     * two-argument constructor sets only the required fields, so status stays Optional.b until
     * setStatus is called.
     */
    @NamespaceName(name = "ActionResultEvent", namespace = "Agent")
    public static class ActionResultEvent implements EventPayload {
        private Optional<Integer> status = (Optional<Integer>) Optional.b;
        @Required
        private String type;
        @Required
        private String out;

        public ActionResultEvent() {
        }

        public ActionResultEvent(String type, String out) {
            this.type = type;
            this.out = out;
        }

        @Required
        public String getOut() {
            return out;
        }

        public Optional<Integer> getStatus() {
            return status;
        }

        @Required
        public String getType() {
            return type;
        }

        @Required
        public ActionResultEvent setOut(String out) {
            this.out = out;
            return this;
        }

        /**
         * Takes a primitive int, so a status of 0 is stored as a real value, distinct from never
         * calling setStatus.
         */
        public ActionResultEvent setStatus(int status) {
            this.status = Optional.d(status);
            return this;
        }

        @Required
        public ActionResultEvent setType(String type) {
            this.type = type;
            return this;
        }
    }

    public enum BussinessType {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        MEDIAEDITOR_PHOTO(0);

        /**
         * Set once in the constructor and never changed afterwards, though it is not declared
         * final.
         */
        private int id;

        private BussinessType(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Instruction payload describing a list of action strings plus three lists of CodeTTS entries,
     * all four required. The business type and the three boolean flags are optional.
     */
    @NamespaceName(name = "Action", namespace = "Agent")
    public static class Action implements InstructionPayload {
        @Required
        private List<String> action;
        @Required
        private List<CodeTTS> action_status_tts;
        private Optional<BussinessType> bussiness_type = (Optional<BussinessType>) Optional.b;
        @Required
        private List<CodeTTS> extra_bussiness_tts;
        private Optional<Boolean> is_background = (Optional<Boolean>) Optional.b;
        private Optional<Boolean> is_loading = (Optional<Boolean>) Optional.b;
        @Required
        private List<CodeTTS> status_tts;

        private Optional<Boolean> silence_exe = (Optional<Boolean>) Optional.b;

        public Action() {
        }

        /**
         * The argument order (action, status_tts, action_status_tts, extra_bussiness_tts) differs
         * from the field order. All three CodeTTS lists share one type, so swapping two of them
         * compiles without error and silently puts entries in the wrong list.
         */
        public Action(List<String> action, List<CodeTTS> status_tts, List<CodeTTS> action_status_tts, List<CodeTTS> extra_bussiness_tts) {
            this.action = action;
            this.status_tts = status_tts;
            this.action_status_tts = action_status_tts;
            this.extra_bussiness_tts = extra_bussiness_tts;
        }

        @Required
        public List<String> getAction() {
            return action;
        }

        @Required
        public List<CodeTTS> getActionStatusTts() {
            return action_status_tts;
        }

        public Optional<BussinessType> getBussinessType() {
            return bussiness_type;
        }

        @Required
        public List<CodeTTS> getExtraBussinessTts() {
            return extra_bussiness_tts;
        }

        @Required
        public List<CodeTTS> getStatusTts() {
            return status_tts;
        }

        public Optional<Boolean> isBackground() {
            return is_background;
        }

        public Optional<Boolean> isLoading() {
            return is_loading;
        }

        @Required
        public Action setAction(List<String> action) {
            this.action = action;
            return this;
        }

        @Required
        public Action setActionStatusTts(List<CodeTTS> action_status_tts) {
            this.action_status_tts = action_status_tts;
            return this;
        }

        /**
         * Stores the enum wrapped by Optional.d. Reading it back through getBussinessType yields
         * the Optional, not the bare constant.
         */
        public Action setBussinessType(BussinessType bussiness_type) {
            this.bussiness_type = Optional.d(bussiness_type);
            return this;
        }

        @Required
        public Action setExtraBussinessTts(List<CodeTTS> extra_bussiness_tts) {
            this.extra_bussiness_tts = extra_bussiness_tts;
            return this;
        }

        public Action setIsBackground(boolean is_background) {
            this.is_background = Optional.d(is_background);
            return this;
        }

        public Action setIsLoading(boolean is_loading) {
            this.is_loading = Optional.d(is_loading);
            return this;
        }

        @Required
        public Action setStatusTts(List<CodeTTS> status_tts) {
            this.status_tts = status_tts;
            return this;
        }

        public Optional<Boolean> isSilenceExe() {
            return silence_exe;
        }

        /**
         * Same pattern as the other flags: silence_exe stays Optional.b until this setter stores a
         * value.
         */
        public Action setSilenceExe(boolean silence_exe) {
            this.silence_exe = Optional.d(silence_exe);
            return this;
        }
    }

    /**
     * Groups a list of full Action payloads into one instruction, each Action keeping its own TTS
     * lists and flags. The inner Actions are held as plain Action objects, not as separate
     * Instructions.
     */
    @NamespaceName(name = "MultiAction", namespace = "Agent")
    public static class MultiAction implements InstructionPayload {
        @Required
        private List<Action> action;

        public MultiAction() {
        }

        public MultiAction(List<Action> action) {
            this.action = action;
        }

        @Required
        public List<Action> getAction() {
            return action;
        }

        @Required
        public MultiAction setAction(List<Action> action) {
            this.action = action;
            return this;
        }
    }

    /**
     * Target for Forward, with ids UNKNOWN -1, TV 0 and REMOTE_CONTROLLER 1. UNKNOWN is the
     * Jackson fallback for unrecognised names under the same feature described for BussinessType.
     */
    public enum TargetDef {
        @JsonEnumDefaultValue
        UNKNOWN(-1),
        TV(0),
        REMOTE_CONTROLLER(1);

        private int id;

        private TargetDef(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }
    }

    /**
     * Instruction that nests another complete Instruction together with a required TargetDef.
     * Because it is typed over the generic InstructionPayload, it can carry any instruction
     * payload, including another Forward.
     */
    @NamespaceName(name = "Forward", namespace = "Agent")
    public static class Forward implements InstructionPayload {
        @Required
        private Instruction<InstructionPayload> forward;
        @Required
        private TargetDef target;

        public Forward() {
        }

        public Forward(Instruction<InstructionPayload> forward, TargetDef target) {
            this.forward = forward;
            this.target = target;
        }

        @Required
        public Instruction<InstructionPayload> getForward() {
            return forward;
        }

        @Required
        public TargetDef getTarget() {
            return target;
        }

        @Required
        public Forward setForward(Instruction<InstructionPayload> forward) {
            this.forward = forward;
            return this;
        }

        @Required
        public Forward setTarget(TargetDef target) {
            this.target = target;
            return this;
        }
    }

}
