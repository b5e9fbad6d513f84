/*
 * Models an intent that carries only an entity type and no slots of its own. read delegates wholly
 * to IntentUtils.readEntityType under the name "Coding", and write returns the tree
 * IntentUtils.writeEntityType builds, cast to ObjectNode.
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

public class Coding<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The no-argument constructor leaves this null; set it with setEntityType before calling
     * write.
     */
    @Required
    private T entity_type;

    public Coding() {
    }

    public Coding(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    public static Coding read(JsonNode jsonData, Optional<String> self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Coding obj = new Coding(IntentUtils.readEntityType(jsonData, "Coding", self));
        return obj;
    }

    /**
     * The cast requires writeEntityType to return an ObjectNode for this entity type, otherwise it
     * throws ClassCastException; nothing else is added to the result.
     */
    public static JsonNode write(Coding obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        return json;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public Coding setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

}
