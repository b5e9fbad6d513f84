/*
 * Converts a playback-source intent entity to and from Jackson JSON trees. Its entity type T is
 * held in a required field. read obtains that type from IntentUtils.readEntityType. write starts
 * from the object IntentUtils.writeEntityType produces and adds the optional "app_name" and
 * "package_name" String slots onto that same object. The nested music class is an entity type with
 * no content of its own.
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

public class PlaybackSource<T extends EntityType> extends IntentionEntity<T, general> {

    @Required
    private T entity_type;

    private Optional<Slot<String>> app_name = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> package_name = (Optional<Slot<String>>) Optional.EMPTY;

    public PlaybackSource() {
    }

    public PlaybackSource(T entity_type) {
        this.entity_type = entity_type;
    }

    public static PlaybackSource read(JsonNode node, Optional<String> rootKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is resolved first, from the same node plus this class's name and the
        // root key, and is passed to the constructor before any slot is read.
        PlaybackSource entity = new PlaybackSource(IntentUtils.readEntityType(node, "PlaybackSource", rootKey));
        if (node.has("app_name")) {
            entity.setAppName(IntentUtils.readSlot(node.get("app_name"), String.class));
        }
        if (node.has("package_name")) {
            entity.setPackageName(IntentUtils.readSlot(node.get("package_name"), String.class));
        }
        return entity;
    }

    public static JsonNode write(PlaybackSource entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast requires writeEntityType to return an ObjectNode; the slot keys are merged into
        // that object, so type data and slots sit at one JSON level.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        if (entity.app_name.isPresent()) {
            node.set("app_name", IntentUtils.writeSlot((Slot) entity.app_name.get()));
        }
        if (entity.package_name.isPresent()) {
            node.set("package_name", IntentUtils.writeSlot((Slot) entity.package_name.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        // Returns the stored type, so it is null until a constructor argument or setEntityType
        // supplies one.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getAppName() {
        return app_name;
    }

    public Optional<Slot<String>> getPackageName() {
        return package_name;
    }

    @Required
    public PlaybackSource setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public PlaybackSource setAppName(Slot<String> app_name) {
        this.app_name = Optional.of(app_name);
        return this;
    }

    public PlaybackSource setPackageName(Slot<String> package_name) {
        this.package_name = Optional.of(package_name);
        return this;
    }

    /**
     * music has no fields: read ignores its node and write returns an empty object, so only its
     * class tells it apart.
     */
    public static class music implements EntityType {

        public static music read(JsonNode node) {
            return new music();
        }

        public static ObjectNode write(music e) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }
}
