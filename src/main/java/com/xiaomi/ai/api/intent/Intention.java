/*
 * Represents one recognised intent: a domain, subdomain and intent name, an info object, slot
 * data, a request id and an optional dialog task kept as raw JSON. Jackson uses the custom
 * serializer and deserializer classes named on the type. actionName and slotAs look up the intent
 * name in ActionFormatRegistry and, when the slots are raw JSON, decode them through IntentUtils.
 * slot, slotMap and slotValue first serialise the whole intention with IntentUtils.writeIntention
 * and then read its "slots" field, so they work the same for typed and raw slots.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * slots is typed S but may hold either a raw JsonNode node or a typed action object. slotAs checks
 * which one it is, and so does actionName.
 */
@JsonDeserialize(using = IntentionDeSerializer.class)
@JsonSerialize(using = IntentionSerializer.class)
public class Intention<S> {
    /**
     * 领域名 - domain
     */
    private String category;

    /**
     * 意图名 - intent
     */
    private String name;

    /**
     * 子领域 - subdomain
     */
    private String sub_category;

    private IntentionInfo info;

    /**
     * 槽位
     */
    private S slots;

    /**
     * 请求id
     */
    private String id;

    /**
     * 多轮任务
     */
    private Optional<JsonNode> task = Optional.EMPTY;

    /**
     * Leaves every field null except task, which is empty; no id is generated here.
     */
    public Intention() {

    }

    /**
     * The intent name, category and subcategory all come from the action's ActionName, and a fresh
     * id is generated.
     */
    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A intentionAction) {
        return new Intention(intentionAction.actionName().intentName(), info, intentionAction,
                intentionAction.actionName().getCategory(), intentionAction.actionName().getSubCategory());
    }

    /**
     * The given category and subcategory replace those of the action's name, but the intent name
     * still comes from the action.
     */
    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A intentionAction,
            String category, String subCategory) {
        return new Intention(intentionAction.actionName().intentName(), info, intentionAction, category, subCategory);
    }

    public static <A extends IntentionAction, S> Intention<S> newInstance(IntentionInfo info, A intentionAction,
            DialogTask dialog) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The dialog is kept only in its JSON form; dialogTask() decodes it again each time it is
        // called.
        JsonNode taskNode = IntentUtils.writeDialogTask(dialog);
        return new Intention(intentionAction.actionName().intentName(), info, intentionAction,
                intentionAction.actionName().getCategory(), intentionAction.actionName().getSubCategory(),
                Optional.ofNullable(taskNode));
    }

    public Intention(String name, IntentionInfo info, S slots, String category, String subCategory) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = subCategory;
        this.id = genRequestId();
    }

    /**
     * Uses the id as given instead of generating a new one.
     */
    public Intention(String name, IntentionInfo info, S slots, String category, String subCategory, String id) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = subCategory;
        this.id = id;
    }

    public Intention(String name, IntentionInfo info, S slots, String category, String subCategory, Optional<JsonNode> task) {
        this.name = name;
        this.info = info;
        this.slots = slots;
        this.category = category;
        this.sub_category = subCategory;
        this.task = task;
        this.id = genRequestId();
    }

    /**
     * Long.toHexString drops leading zeros and prints negative halves as unsigned, so each half
     * gives 1 to 16 hex digits and the id is 2 to 32 characters long; for example a
     * most-significant half of 0x00ff000000000000 prints as ff000000000000, which is 14 digits.
     */
    private static String genRequestId() {
        UUID uuid = UUID.randomUUID();
        return Long.toHexString(uuid.getMostSignificantBits()) + Long.toHexString(uuid.getLeastSignificantBits()); // 128 bits
    }

    /**
     * 获取intention对应的action类型
     */
    public Optional<action.ActionName> actionName() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Names that are not registered give an empty result. A typed action in slots gives its own
        // name; otherwise slots is read as a JsonNode node.
        Optional<action.ActionName> formatNameOpt = ActionFormatRegistry.findActionName(this.name);
        if (!formatNameOpt.isPresent()) {
            return Optional.EMPTY;
        }

        // When the name is registered, a typed action returns its own name without checking it
        // against the registry entry.
        if (slots instanceof IntentionAction) {
            return new Optional<action.ActionName>(((IntentionAction) slots).actionName());
        }
        // A slots value that is neither an IntentionAction nor a JsonNode fails this cast with
        // ClassCastException.
        IntentionAction action = IntentUtils.readAction((JsonNode) slots, formatNameOpt.get());
        action.ActionName actionName = action.actionName();
        return new Optional<action.ActionName>(actionName);
    }

    /**
     * 获取多轮交互Task
     */
    public Optional<DialogTask> dialogTask() {
        // Nothing is cached: each call decodes the stored JSON into a new DialogTask.
        if (!task.isPresent()) {
            return Optional.EMPTY;
        }

        // A null result from readDialogTask gives an empty Optional.
        return Optional.ofNullable(IntentUtils.readDialogTask(task.get()));
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public IntentionInfo getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    /**
     * 获取槽位数据
     */
    public S getSlots() {
        return slots;
    }

    public String getSubCategory() {
        return sub_category;
    }

    public Optional<JsonNode> getTask() {
        return task;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDialogTask(DialogTask dialog) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null result from writeDialogTask leaves task empty.
        this.task = Optional.ofNullable(IntentUtils.writeDialogTask(dialog));
    }

    public void setInfo(IntentionInfo info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlots(S slots) {
        this.slots = slots;
    }

    public void setSubCategory(String subCategory) {
        this.sub_category = subCategory;
    }

    public void setTask(Optional<JsonNode> task) {
        this.task = task;
    }

    /**
     * 将domain.subDomain.intent组成意图签名
     */
    public String signature() {
        // Null parts print as "null"; for example category music, no subcategory and intent play
        // give "music.null.play".
        return category + "." + sub_category + "." + name;
    }

    public <V> Optional<Slot<V>> slot(String slotName, Class<?> entityType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // If the serialised form has no "slots" field, the second get throws NullPointerException;
        // an unknown slot name passes null to readSlot.
        JsonNode objectNode = IntentUtils.writeIntention(this).get("slots").get(slotName);
        return Optional.ofNullable(IntentUtils.readSlot(objectNode, entityType));
    }

    /**
     * 将Intention中的slots转成强类型Action对象
     */
    public <A> A slotAs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Optional<action.ActionName> actionName = ActionFormatRegistry.findActionName(getName());
        // Typed slots, and names missing from the registry, are returned unchanged with an
        // unchecked cast, so a wrong type A fails only where the caller uses the result.
        if (!(slots instanceof JsonNode) || !actionName.isPresent()) {
            return (A) slots;
        }
        return (A) IntentUtils.readAction((JsonNode) slots, actionName.get());
    }

    public Map<String, Slot<JsonNode>> slotMap() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // fields() yields members only for an object node, so a non-object slots value gives an
        // empty map; a missing "slots" field makes rootNode null and fails on fields().
        JsonNode rootNode = IntentUtils.writeIntention(this).get("slots");
        Map<String, Slot<JsonNode>> slotResolvered = new HashMap<String, Slot<JsonNode>>();
        Iterator<Map.Entry<String, JsonNode>> entryIterator = rootNode.fields();
        while (entryIterator.hasNext()) {
            Map.Entry<String, JsonNode> entry = entryIterator.next();
            // Each slot is decoded with JsonNode as its value type, so the values stay untyped
            // JSON.
            Slot<JsonNode> slot = IntentUtils.readSlot(entry.getValue(), JsonNode.class);
            slotResolvered.put(entry.getKey(), slot);
        }
        return slotResolvered;
    }

    public <V> List<V> slotValue(String slotName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Returns the slot's "values" list as decoded, or null when there is no such slot. The
        // element type V is not checked.
        JsonNode objectNode = IntentUtils.writeIntention(this).get("slots").path(slotName).get("values");
        // path returns a missing node and not null for an unknown slot name, so only the final get
        // can yield null, and the raw List class leaves the element types to the conversion.
        return IntentUtils.fromJsonNode(objectNode, List.class);
    }

    /**
     * Serialises the object itself through IntentUtils.toJsonString, while toString converts it
     * with writeIntention first.
     */
    public String toJsonString() throws JsonProcessingException {
        return IntentUtils.toJsonString(this);
    }

    @Override
    public String toString() {
        // Each checked exception is wrapped in RuntimeException because toString cannot declare
        // checked exceptions.
        try {
            return IntentUtils.toJsonString(IntentUtils.writeIntention(this));
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
