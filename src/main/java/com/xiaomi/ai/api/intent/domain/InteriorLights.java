/*
 * Represents an interior-lights entity whose whole content is its entity type. It has two nested
 * types, brightness and brightnessLevel, and each carries one required integer slot. read passes
 * the JSON node, the name "InteriorLights" and the domain to IntentUtils.readEntityType and wraps
 * the result. write returns whatever IntentUtils.writeEntityType produces for the stored type, so
 * no keys are added beside the entity type. Each nested type has its own read and write pair,
 * which maps the single "value" key.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class InteriorLights<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public static InteriorLights read(JsonNode obj, Optional<String> domain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return new InteriorLights(IntentUtils.readEntityType(obj, "InteriorLights", domain));
    }

    public static JsonNode write(InteriorLights value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an object node; no further fields are added
        // to it.
        return (ObjectNode) IntentUtils.writeEntityType(value.entity_type);
    }

    public static class brightness implements EntityType {
        public static brightness read(JsonNode obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightness value = new brightness();
            // The value key is read without a has check, unlike the optional slots of other
            // entities, because this type marks value as required.
            value.setValue(IntentUtils.readSlot(obj.get("value"), Integer.class));
            return value;
        }

        public static ObjectNode write(brightness value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode obj = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            // The "value" key is always written, with whatever the value field currently holds.
            obj.set("value", IntentUtils.writeSlot(value.value));
            return obj;
        }

        public brightness() {
        }

        public brightness(Slot<Integer> value) {
            this.value = value;
        }

        @Required
        private Slot<Integer> value;

        @Required
        public brightness setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

    }

    /**
     * Same shape as brightness: one required integer slot under the "value" key. The two types
     * differ only in their name.
     */
    public static class brightnessLevel implements EntityType {
        public static brightnessLevel read(JsonNode obj)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            brightnessLevel value = new brightnessLevel();
            value.setValue(IntentUtils.readSlot(obj.get("value"), Integer.class));
            return value;
        }

        public static ObjectNode write(brightnessLevel value)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode obj = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
            obj.set("value", IntentUtils.writeSlot(value.value));
            return obj;
        }

        public brightnessLevel() {
        }


        public brightnessLevel(Slot<Integer> value) {
            this.value = value;
        }

        @Required
        private Slot<Integer> value;

        @Required
        public brightnessLevel setValue(Slot<Integer> value) {
            this.value = value;
            return this;
        }

        @Required
        public Slot<Integer> getValue() {
            return this.value;
        }

    }

    public InteriorLights() {
    }


    /**
     * read uses this constructor. The no-argument form leaves entity_type null until setEntityType
     * is called.
     */
    public InteriorLights(T entity_type) {
        this.entity_type = entity_type;
    }


    @Required
    private T entity_type;

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public InteriorLights setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }


    @Override
    public T entityType() {
        // Returns the stored instance, so entityType and getEntityType give the same object.
        return this.entity_type;
    }
}
