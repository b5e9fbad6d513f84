/*
 * Plain data holders for the state of a dialog turn, rooted at DialogState. DialogState has a
 * required query string plus optional parts: a QueryIntention, a list of SystemAction entries, a
 * TaskState whose Tasks and LiveState carry SlotState lists, UnexpectedTimes counters, and the
 * deprecated BeliefState and ask count. Optional members are Optional fields that constructors
 * start at Optional.EMPTY, so their getters return an empty Optional rather than null until a
 * setter runs. @Required members are plain fields. Setters return this so calls chain, and
 * DialogAct names a dialog act with a numeric id.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.code;
import com.xiaomi.ai.api.common.Required;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class dialog {
  /**
   * Four required int counters. The no-argument constructor leaves each at 0, and the second
   * constructor takes them in the order same_ask, empty, nonsense, out_of_domain. The setters can
   * be chained to fill them one at a time.
   */
  public static class UnexpectedTimes {
    @Required
    private int same_ask;
    @Required
    private int empty;
    @Required
    private int nonsense;
    @Required
    private int out_of_domain;

    public UnexpectedTimes() {
    }

    public UnexpectedTimes(int same_ask, int empty, int nonsense, int out_of_domain) {
      this.same_ask = same_ask;
      this.empty = empty;
      this.nonsense = nonsense;
      this.out_of_domain = out_of_domain;
    }

    @Required
    public int getEmpty() {
      return this.empty;
    }

    @Required
    public int getNonsense() {
      return this.nonsense;
    }

    @Required
    public int getOutOfDomain() {
      return this.out_of_domain;
    }

    @Required
    public int getSameAsk() {
      return this.same_ask;
    }

    @Required
    public UnexpectedTimes setEmpty(int empty) {
      this.empty = empty;
      return this;
    }

    @Required
    public UnexpectedTimes setNonsense(int nonsense) {
      this.nonsense = nonsense;
      return this;
    }

    @Required
    public UnexpectedTimes setOutOfDomain(int out_of_domain) {
      this.out_of_domain = out_of_domain;
      return this;
    }

    @Required
    public UnexpectedTimes setSameAsk(int same_ask) {
      this.same_ask = same_ask;
      return this;
    }
  }

  /**
   * Holds an optional task list, task-affected flag and LiveState, all empty at construction; each
   * setter replaces one field and returns this.
   */
  public static class TaskState {
    private Optional<List<Task>> tasks;
    private Optional<Boolean> is_task_affected;
    private Optional<LiveState> live_state;

    /**
     * One raw Optional.EMPTY is assigned to three differently typed fields through an unchecked
     * conversion, which is why the local uses the raw type; the other classes' constructors repeat
     * this idiom.
     */
    public TaskState() {
      Optional empty = Optional.EMPTY;
      this.tasks = empty;
      this.is_task_affected = empty;
      this.live_state = empty;
    }

    public Optional<LiveState> getLiveState() {
      return this.live_state;
    }

    public Optional<List<Task>> getTasks() {
      return this.tasks;
    }

    public Optional<Boolean> isTaskAffected() {
      return this.is_task_affected;
    }

    /**
     * The boolean is boxed before wrapping, so the flag is present after any call, whether true or
     * false, and this setter cannot reset it to empty.
     */
    public TaskState setIsTaskAffected(boolean is_task_affected) {
      this.is_task_affected = Optional.ofNullable(is_task_affected);
      return this;
    }

    public TaskState setLiveState(LiveState live_state) {
      this.live_state = Optional.ofNullable(live_state);
      return this;
    }

    /**
     * Passing null stores an empty Optional, the same state a new TaskState starts in; the
     * object-taking Optional setters throughout behave the same way.
     */
    public TaskState setTasks(List<Task> tasks) {
      this.tasks = Optional.ofNullable(tasks);
      return this;
    }
  }

  public static class Task {
    private Optional<List<SlotState>> slot_states;
    private Optional<Boolean> complete;
    private Optional<Boolean> finish;
    private Optional<String> id;
    @Required
    private String name;

    public Task() {
      Optional empty = Optional.EMPTY;
      this.slot_states = empty;
      this.complete = empty;
      this.finish = empty;
      this.id = empty;
    }

    /**
     * Same empty Optionals as the no-argument constructor, with name filled in.
     */
    public Task(String name) {
      Optional empty = Optional.EMPTY;
      this.slot_states = empty;
      this.complete = empty;
      this.finish = empty;
      this.id = empty;
      this.name = name;
    }

    public Optional<String> getId() {
      return this.id;
    }

    @Required
    public String getName() {
      return this.name;
    }

    public Optional<List<SlotState>> getSlotStates() {
      return this.slot_states;
    }

    public Optional<Boolean> isComplete() {
      return this.complete;
    }

    public Optional<Boolean> isFinish() {
      return this.finish;
    }

    /**
     * As with setIsTaskAffected, boxing means complete becomes present for both true and false.
     */
    public Task setComplete(boolean complete) {
      this.complete = Optional.ofNullable(complete);
      return this;
    }

    public Task setFinish(boolean finish) {
      this.finish = Optional.ofNullable(finish);
      return this;
    }

    public Task setId(String id) {
      this.id = Optional.ofNullable(id);
      return this;
    }

    @Required
    public Task setName(String name) {
      this.name = name;
      return this;
    }

    public Task setSlotStates(List<SlotState> slot_states) {
      this.slot_states = Optional.ofNullable(slot_states);
      return this;
    }
  }

  /**
   * Pairs a required DialogAct with optional request slot names, a SlotValue list, api_call and
   * api_code strings, an ObjectNode api_result and a confirm_intent string. Act stays null after
   * the no-argument constructor.
   */
  public static class SystemAction {
    private Optional<List<String>> request_slots;
    private Optional<List<SlotValue>> slot_values;
    private Optional<String> api_call;
    private Optional<String> api_code;
    private Optional<ObjectNode> api_result;
    private Optional<String> confirm_intent;
    @Required
    private DialogAct act;

    public SystemAction() {
      Optional empty = Optional.EMPTY;
      this.request_slots = empty;
      this.slot_values = empty;
      this.api_call = empty;
      this.api_code = empty;
      this.api_result = empty;
      this.confirm_intent = empty;
    }

    public SystemAction(DialogAct act) {
      Optional empty = Optional.EMPTY;
      this.request_slots = empty;
      this.slot_values = empty;
      this.api_call = empty;
      this.api_code = empty;
      this.api_result = empty;
      this.confirm_intent = empty;
      this.act = act;
    }

    @Required
    public DialogAct getAct() {
      return this.act;
    }

    public Optional<String> getApiCall() {
      return this.api_call;
    }

    public Optional<String> getApiCode() {
      return this.api_code;
    }

    public Optional<ObjectNode> getApiResult() {
      return this.api_result;
    }

    public Optional<String> getConfirmIntent() {
      return this.confirm_intent;
    }

    public Optional<List<String>> getRequestSlots() {
      return this.request_slots;
    }

    public Optional<List<SlotValue>> getSlotValues() {
      return this.slot_values;
    }

    @Required
    public SystemAction setAct(DialogAct act) {
      this.act = act;
      return this;
    }

    public SystemAction setApiCall(String api_call) {
      this.api_call = Optional.ofNullable(api_call);
      return this;
    }

    public SystemAction setApiCode(String api_code) {
      this.api_code = Optional.ofNullable(api_code);
      return this;
    }

    /**
     * Keeps the result as a Jackson ObjectNode tree rather than a typed class; null resets it to
     * empty.
     */
    public SystemAction setApiResult(ObjectNode api_result) {
      this.api_result = Optional.ofNullable(api_result);
      return this;
    }

    public SystemAction setConfirmIntent(String confirm_intent) {
      this.confirm_intent = Optional.ofNullable(confirm_intent);
      return this;
    }

    public SystemAction setRequestSlots(List<String> request_slots) {
      this.request_slots = Optional.ofNullable(request_slots);
      return this;
    }

    public SystemAction setSlotValues(List<SlotValue> slot_values) {
      this.slot_values = Optional.ofNullable(slot_values);
      return this;
    }
  }

  /**
   * Slot and value are required and stay null after the no-argument constructor; norm_value is the
   * only Optional member and starts empty.
   */
  public static class SlotValue {
    private Optional<String> norm_value;
    @Required
    private String slot;
    @Required
    private String value;

    public SlotValue() {
      Optional empty = Optional.EMPTY;
      this.norm_value = empty;
    }

    public SlotValue(String slot, String value) {
      Optional empty = Optional.EMPTY;
      this.norm_value = empty;
      this.slot = slot;
      this.value = value;
    }

    public Optional<String> getNormValue() {
      return this.norm_value;
    }

    @Required
    public String getSlot() {
      return this.slot;
    }

    @Required
    public String getValue() {
      return this.value;
    }

    public SlotValue setNormValue(String norm_value) {
      this.norm_value = Optional.ofNullable(norm_value);
      return this;
    }

    @Required
    public SlotValue setSlot(String slot) {
      this.slot = slot;
      return this;
    }

    @Required
    public SlotValue setValue(String value) {
      this.value = value;
      return this;
    }
  }

  public static class SlotState {
    @Deprecated
    private Optional<List<String>> values;
    private Optional<Integer> live_times;
    /**
     * Value holds a JsonNode, so it can carry any JSON shape, whereas the deprecated values field
     * holds only strings.
     */
    private Optional<JsonNode> value;
    @Required
    private String slot;
    @Required
    @Deprecated
    private String slot_type;
    /**
     * A primitive boolean, so it reads false until setRequired runs and can never be absent.
     */
    @Required
    private boolean required;

    public SlotState() {
      Optional empty = Optional.EMPTY;
      this.values = empty;
      this.live_times = empty;
      this.value = empty;
    }

    /**
     * Fills the three required members; the three Optional members start empty.
     */
    public SlotState(String slot, String slotType, boolean required) {
      Optional empty = Optional.EMPTY;
      this.values = empty;
      this.live_times = empty;
      this.value = empty;
      this.slot = slot;
      this.slot_type = slotType;
      this.required = required;
    }

    public Optional<Integer> getLiveTimes() {
      return this.live_times;
    }

    @Required
    public String getSlot() {
      return this.slot;
    }

    @Required
    @Deprecated
    public String getSlotType() {
      return this.slot_type;
    }

    public Optional<JsonNode> getValue() {
      return this.value;
    }

    @Deprecated
    public Optional<List<String>> getValues() {
      return this.values;
    }

    @Required
    public boolean isRequired() {
      return this.required;
    }

    /**
     * The int is boxed before wrapping, so live_times is present after any call, including one
     * with 0.
     */
    public SlotState setLiveTimes(int live_times) {
      this.live_times = Optional.ofNullable(live_times);
      return this;
    }

    @Required
    public SlotState setRequired(boolean required) {
      this.required = required;
      return this;
    }

    @Required
    public SlotState setSlot(String slot) {
      this.slot = slot;
      return this;
    }

    @Required
    @Deprecated
    public SlotState setSlotType(String slot_type) {
      this.slot_type = slot_type;
      return this;
    }

    public SlotState setValue(JsonNode value) {
      this.value = Optional.ofNullable(value);
      return this;
    }

    @Deprecated
    public SlotState setValues(List<String> values) {
      this.values = Optional.ofNullable(values);
      return this;
    }
  }

  /**
   * Required domain, intent, DialogAct, float score and multi-turn flag, plus optional slot values
   * and dialog status. Score and is_multi_turn are primitives that read 0.0 and false under the
   * no-argument constructor.
   */
  public static class QueryIntention {
    private Optional<List<SlotValue>> slot_values;
    private Optional<DialogStatus> dialog_status;
    @Required
    private String domain;
    @Required
    private String intent;
    @Required
    private DialogAct act;
    @Required
    private float score;
    @Required
    private boolean is_multi_turn;

    public QueryIntention() {
      Optional empty = Optional.EMPTY;
      this.slot_values = empty;
      this.dialog_status = empty;
    }

    /**
     * Parameter isMultiTurn fills field is_multi_turn, and both Optional members still start
     * empty.
     */
    public QueryIntention(String domain, String intent, DialogAct act, float score,
        boolean isMultiTurn) {
      Optional empty = Optional.EMPTY;
      this.slot_values = empty;
      this.dialog_status = empty;
      this.domain = domain;
      this.intent = intent;
      this.act = act;
      this.score = score;
      this.is_multi_turn = isMultiTurn;
    }

    @Required
    public DialogAct getAct() {
      return this.act;
    }

    public Optional<DialogStatus> getDialogStatus() {
      return this.dialog_status;
    }

    @Required
    public String getDomain() {
      return this.domain;
    }

    @Required
    public String getIntent() {
      return this.intent;
    }

    @Required
    public float getScore() {
      return this.score;
    }

    public Optional<List<SlotValue>> getSlotValues() {
      return this.slot_values;
    }

    @Required
    public boolean isMultiTurn() {
      return this.is_multi_turn;
    }

    @Required
    public QueryIntention setAct(DialogAct act) {
      this.act = act;
      return this;
    }

    public QueryIntention setDialogStatus(DialogStatus dialog_status) {
      this.dialog_status = Optional.ofNullable(dialog_status);
      return this;
    }

    @Required
    public QueryIntention setDomain(String domain) {
      this.domain = domain;
      return this;
    }

    @Required
    public QueryIntention setIntent(String intent) {
      this.intent = intent;
      return this;
    }

    @Required
    public QueryIntention setIsMultiTurn(boolean is_multi_turn) {
      this.is_multi_turn = is_multi_turn;
      return this;
    }

    @Required
    public QueryIntention setScore(float score) {
      this.score = score;
      return this;
    }

    public QueryIntention setSlotValues(List<SlotValue> slot_values) {
      this.slot_values = Optional.ofNullable(slot_values);
      return this;
    }
  }

  /**
   * Three optional lists of intent values, dialog acts and slot states, all empty until set;
   * DialogState reaches it only through TaskState.live_state.
   */
  public static class LiveState {
    private Optional<List<String>> intent_values;
    private Optional<List<DialogAct>> dialog_acts;
    private Optional<List<SlotState>> slot_states;

    public LiveState() {
      Optional empty = Optional.EMPTY;
      this.intent_values = empty;
      this.dialog_acts = empty;
      this.slot_states = empty;
    }

    public Optional<List<DialogAct>> getDialogActs() {
      return this.dialog_acts;
    }

    public Optional<List<String>> getIntentValues() {
      return this.intent_values;
    }

    public Optional<List<SlotState>> getSlotStates() {
      return this.slot_states;
    }

    public LiveState setDialogActs(List<DialogAct> dialog_acts) {
      this.dialog_acts = Optional.ofNullable(dialog_acts);
      return this;
    }

    public LiveState setIntentValues(List<String> intent_values) {
      this.intent_values = Optional.ofNullable(intent_values);
      return this;
    }

    public LiveState setSlotStates(List<SlotState> slot_states) {
      this.slot_states = Optional.ofNullable(slot_states);
      return this;
    }
  }

  public static class DialogState {
    private Optional<QueryIntention> query_intention;
    @Deprecated
    private Optional<BeliefState> belief_state;
    private Optional<UnexpectedTimes> unexpected_times;
    @Deprecated
    private Optional<Integer> ask_times;
    private Optional<List<SystemAction>> system_actions;
    private Optional<String> response;
    private Optional<TaskState> task_state;
    private Optional<ObjectNode> ast_status;
    private Optional<code.SemanticCode> code;
    @Required
    private String query;

    public DialogState() {
      Optional empty = Optional.EMPTY;
      this.query_intention = empty;
      this.belief_state = empty;
      this.unexpected_times = empty;
      this.ask_times = empty;
      this.system_actions = empty;
      this.response = empty;
      this.task_state = empty;
      this.ast_status = empty;
      this.code = empty;
    }

    /**
     * Same empty Optionals as the no-argument constructor, with the required query filled in.
     */
    public DialogState(String query) {
      Optional empty = Optional.EMPTY;
      this.query_intention = empty;
      this.belief_state = empty;
      this.unexpected_times = empty;
      this.ask_times = empty;
      this.system_actions = empty;
      this.response = empty;
      this.task_state = empty;
      this.ast_status = empty;
      this.code = empty;
      this.query = query;
    }

    @Deprecated
    public Optional<Integer> getAskTimes() {
      return this.ask_times;
    }

    public Optional<ObjectNode> getAstStatus() {
      return this.ast_status;
    }

    @Deprecated
    public Optional<BeliefState> getBeliefState() {
      return this.belief_state;
    }

    public Optional<code.SemanticCode> getCode() {
      return this.code;
    }

    @Required
    public String getQuery() {
      return this.query;
    }

    public Optional<QueryIntention> getQueryIntention() {
      return this.query_intention;
    }

    public Optional<String> getResponse() {
      return this.response;
    }

    public Optional<List<SystemAction>> getSystemActions() {
      return this.system_actions;
    }

    public Optional<TaskState> getTaskState() {
      return this.task_state;
    }

    public Optional<UnexpectedTimes> getUnexpectedTimes() {
      return this.unexpected_times;
    }

    /**
     * Like the boolean setters, the int is boxed, so ask_times is present after any call,
     * including one with 0.
     */
    @Deprecated
    public DialogState setAskTimes(int ask_times) {
      this.ask_times = Optional.ofNullable(ask_times);
      return this;
    }

    public DialogState setAstStatus(ObjectNode ast_status) {
      this.ast_status = Optional.ofNullable(ast_status);
      return this;
    }

    @Deprecated
    public DialogState setBeliefState(BeliefState belief_state) {
      this.belief_state = Optional.ofNullable(belief_state);
      return this;
    }

    public DialogState setCode(code.SemanticCode code) {
      this.code = Optional.ofNullable(code);
      return this;
    }

    @Required
    public DialogState setQuery(String query) {
      this.query = query;
      return this;
    }

    public DialogState setQueryIntention(QueryIntention query_intention) {
      this.query_intention = Optional.ofNullable(query_intention);
      return this;
    }

    public DialogState setResponse(String response) {
      this.response = Optional.ofNullable(response);
      return this;
    }

    /**
     * An empty list gives a present Optional holding that empty list, which is a different state
     * from passing null.
     */
    public DialogState setSystemActions(List<SystemAction> system_actions) {
      this.system_actions = Optional.ofNullable(system_actions);
      return this;
    }

    public DialogState setTaskState(TaskState task_state) {
      this.task_state = Optional.ofNullable(task_state);
      return this;
    }

    public DialogState setUnexpectedTimes(UnexpectedTimes unexpected_times) {
      this.unexpected_times = Optional.ofNullable(unexpected_times);
      return this;
    }
  }

  /**
   * Each constant's id is one less than its ordinal, from UNKNOWN at -1 to REQUEST_ACTION at 14,
   * so code needing the numeric id must call getId, not ordinal(). For example, CONFIRM has
   * ordinal 4 and id 3.
   */
  public static enum DialogAct {
    /**
     * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature on, a name matching no
     * constant deserializes to UNKNOWN.
     */
    @JsonEnumDefaultValue UNKNOWN(-1),
    INFORM(0),
    REQUEST(1),
    SELECT(2),
    CONFIRM(3),
    AFFIRM(4),
    DENY(5),
    NEGATE(6),
    INVOKE(7),
    API_SUCCESS(8),
    CANCEL(9),
    CLOSE(10),
    EXIT(11),
    OFFER_INTENT(12),
    BACK(13),
    REQUEST_ACTION(14);

    /**
     * Set once per constant by its constructor argument and never changed afterwards.
     */
    private int id;

    DialogAct(int id) {
      this.id = id;
    }

    public int getId() {
      return id;
    }
  }

  /**
   * Required intent with optional slot states and completion flag; DialogState holds it only
   * through its deprecated belief_state field.
   */
  public static class BeliefState {
    private Optional<List<SlotState>> slot_states;
    private Optional<Boolean> complete;
    @Required
    private String intent;

    public BeliefState() {
      Optional empty = Optional.EMPTY;
      this.slot_states = empty;
      this.complete = empty;
    }

    public BeliefState(String intent) {
      Optional empty = Optional.EMPTY;
      this.slot_states = empty;
      this.complete = empty;
      this.intent = intent;
    }

    @Required
    public String getIntent() {
      return this.intent;
    }

    public Optional<List<SlotState>> getSlotStates() {
      return this.slot_states;
    }

    public Optional<Boolean> isComplete() {
      return this.complete;
    }

    public BeliefState setComplete(boolean complete) {
      this.complete = Optional.ofNullable(complete);
      return this;
    }

    @Required
    public BeliefState setIntent(String intent) {
      this.intent = intent;
      return this;
    }

    public BeliefState setSlotStates(List<SlotState> slot_states) {
      this.slot_states = Optional.ofNullable(slot_states);
      return this;
    }
  }
}
