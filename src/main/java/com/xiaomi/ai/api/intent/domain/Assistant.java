/*
 * Represents an intent entity that carries only an entity-type payload. read delegates entirely to
 * IntentUtils.readEntityType with the name "Assistant" and the optional path. write returns the
 * node produced by IntentUtils.writeEntityType for that payload, adding nothing. The nested
 * setting type has no slots, so its JSON form is an empty object.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Assistant<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    public Assistant() {}

    public Assistant(T entity_type) {
        this.entity_type = entity_type;
    }

    @SuppressWarnings("unchecked")
    public static Assistant read(JsonNode obj, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Assistant instance = new Assistant(IntentUtils.readEntityType(obj, "Assistant", path));
        return instance;
    }

    /**
     * The cast adds no fields here; it throws ClassCastException if writeEntityType returns a
     * non-object node.
     */
    @SuppressWarnings("unchecked")
    public static JsonNode write(Assistant instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        return json;
    }

    @Override
    public T entityType() {
        return (T) entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @SuppressWarnings("unchecked")
    @Required
    public Assistant setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * read ignores its node; write builds a new empty object from the shared objectMapper.
     */
    public static class setting implements EntityType {
        public static setting read(JsonNode obj) {
            return new setting();
        }

        public static ObjectNode write(setting instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
