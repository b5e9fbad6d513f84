/*
 * Models an operational-activity intent entity with its entity type and one required string slot,
 * "type", and converts it to and from Jackson trees. read resolves the entity type through
 * IntentUtils from the name "OperationalActivity" and the given version, then reads the "type"
 * slot. write reverses this by adding "type" to the entity type's own object node. The four nested
 * marker classes are entity types that carry no data.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class OperationalActivity<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * <p>类型</p>
     */
    @Required
    private Slot<String> type;

    /**
     * Leaves both required fields null. Set them before write, which passes them to IntentUtils
     * unchecked.
     */
    public OperationalActivity() {
    }

    public OperationalActivity(T entity_type) {
        this.entity_type = entity_type;
    }

    public OperationalActivity(T entity_type, Slot<String> type) {
        this.entity_type = entity_type;
        this.type = type;
    }

    /**
     * Unlike OpenSkill.read, there are no optional keys here. "type" is read without a has()
     * check, so a missing key hands null from element.get to readSlot. Reflective exceptions from
     * IntentUtils are not caught and leave no entity returned.
     */
    public static OperationalActivity read(JsonNode element, Optional<String> ver) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OperationalActivity entity = new OperationalActivity(IntentUtils.readEntityType(element, "OperationalActivity", ver));
        entity.setType(IntentUtils.readSlot(element.get("type"), String.class));
        return entity;
    }

    public static JsonNode write(OperationalActivity obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast assumes writeEntityType returns a ObjectNode. "type" is added to that same
        // object, so its key sits alongside whatever keys the entity type wrote.
        ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        root.set("type", IntentUtils.writeSlot(obj.type));
        return root;
    }

    /**
     * Returns the same field as getEntityType, and this override is what IntentionEntity callers
     * see.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * <p>类型</p>
     */
    @Required
    public Slot<String> getType() {
        return this.type;
    }

    @Required
    public OperationalActivity setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * <p>类型</p>
     */
    @Required
    public OperationalActivity setType(Slot<String> type) {
        this.type = type;
        return this;
    }

    /**
     * Has no state. read ignores element and write returns a new empty ObjectNode, and hotSpot,
     * llm and push behave the same way.
     */
    public static class bonus implements EntityType {
        public static OperationalActivity.bonus read(JsonNode element) {
            return new bonus();
        }

        public static ObjectNode write(OperationalActivity.bonus obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class hotSpot implements EntityType {
        public static OperationalActivity.hotSpot read(JsonNode element) {
            return new hotSpot();
        }

        public static ObjectNode write(OperationalActivity.hotSpot obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * A separate class from OpenSkill.llm with the same simple name. Qualify it when both are in
     * scope.
     */
    public static class llm implements EntityType {
        public static OperationalActivity.llm read(JsonNode element) {
            return new llm();
        }

        public static ObjectNode write(OperationalActivity.llm obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class push implements EntityType {
        public static OperationalActivity.push read(JsonNode element) {
            return new push();
        }

        public static ObjectNode write(OperationalActivity.push obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

}
