/*
 * Models an outer-view-mirror intent entity whose only data is its entity type, read and written
 * through IntentUtils. read resolves that type from the name "OuterViewMirror" and the given
 * version. write returns the entity type's serialized node, cast to ObjectNode, with nothing
 * added. heating is the one nested entity type, and it carries no fields.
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

public class OuterViewMirror<T extends EntityType> extends IntentionEntity<T, general> {
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null. write would hand that null to IntentUtils.writeEntityType.
     */
    public OuterViewMirror() {
    }

    public OuterViewMirror(T entity_type) {
        this.entity_type = entity_type;
    }

    public static OuterViewMirror read(JsonNode element, Optional<String> ver) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OuterViewMirror entity = new OuterViewMirror(IntentUtils.readEntityType(element, "OuterViewMirror", ver));
        return entity;
    }

    public static JsonNode write(OuterViewMirror obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns a JsonNode that is not an
        // ObjectNode. Otherwise the node is returned as it is, since this entity adds no keys of
        // its own.
        ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        return root;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public OuterViewMirror setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public static class heating implements EntityType {
        public static OuterViewMirror.heating read(JsonNode element) {
            return new heating();
        }

        public static ObjectNode write(OuterViewMirror.heating obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

}
