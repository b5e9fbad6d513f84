/*
 * Models one intent entity whose JSON form merges an entity-type payload with a required
 * package_name slot. read first has IntentUtils.readEntityType build the type-specific payload
 * from the node, then attaches package_name. write runs the reverse: it takes the node written for
 * entity_type and adds package_name to that same object. The nested static classes are the payload
 * shapes, each with its own read and write pair mapping its slots to and from a flat object node.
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

public class Aqiyi<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Holds the payload built in read; write hands it to writeEntityType as is.
     */
    @Required
    private T entity_type;
    /**
     * Read without a has check, unlike the optional slots in the nested types, and write sets this
     * key unconditionally.
     */
    @Required
    private Slot<String> package_name;

    /**
     * Both fields stay null until the setters or the other constructors fill them; write reads the
     * fields directly.
     */
    public Aqiyi() {}

    public Aqiyi(T entity_type) {
        this.entity_type = entity_type;
    }

    public Aqiyi(T entity_type, Slot<String> package_name) {
        this.entity_type = entity_type;
        this.package_name = package_name;
    }

    /**
     * The payload is read first and fixed through the constructor, with the name "Aqiyi" and the
     * optional path passed along. Jackson's get returns null for a missing key, and that null goes
     * straight to readSlot.
     */
    @SuppressWarnings("unchecked")
    public static Aqiyi read(JsonNode obj, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Aqiyi instance = new Aqiyi(IntentUtils.readEntityType(obj, "Aqiyi", path));
        instance.setPackageName(IntentUtils.readSlot(obj.get("package_name"), String.class));
        return instance;
    }

    /**
     * Reuses the node returned for entity_type instead of a fresh one, so payload keys and
     * package_name share one object. The cast throws ClassCastException if writeEntityType returns
     * a non-object node.
     */
    @SuppressWarnings("unchecked")
    public static JsonNode write(Aqiyi instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        json.set("package_name", IntentUtils.writeSlot(instance.package_name));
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

    @Required
    public Slot<String> getPackageName() {
        return package_name;
    }

    /**
     * Setters return this so calls can chain, as read does with setPackageName.
     */
    @SuppressWarnings("unchecked")
    @Required
    public Aqiyi setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Required
    public Aqiyi setPackageName(Slot<String> package_name) {
        this.package_name = package_name;
        return this;
    }

    /**
     * Carries no slots: read ignores its node and write yields a new empty object, so only the
     * type itself carries meaning.
     */
    public static class screenProjection implements EntityType {
        public static screenProjection read(JsonNode obj) {
            return new screenProjection();
        }

        public static ObjectNode write(screenProjection instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same empty shape as screenProjection.
     */
    public static class danmu implements EntityType {
        public static danmu read(JsonNode obj) {
            return new danmu();
        }

        public static ObjectNode write(danmu instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same empty shape as screenProjection.
     */
    public static class fullScreen implements EntityType {
        public static fullScreen read(JsonNode obj) {
            return new fullScreen();
        }

        public static ObjectNode write(fullScreen instance) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * name starts as Optional.EMPTY and becomes present only through setName. read calls setName
     * only when the key exists, and write emits the key only when present.
     */
    public static class videoName implements EntityType {
        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public static videoName read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            videoName instance = new videoName();
            if (obj.has("name"))instance.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(videoName obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent())json.set("name", IntentUtils.writeSlot(obj.name.get()));
            return json;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public videoName setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Unlike videoName and page, name is not wrapped in Optional: read fetches it without a has
     * check, and write always sets the key from whatever the field holds.
     */
    public static class channel implements EntityType {
        @Required
        private Slot<String> name;

        public channel() {}

        public channel(Slot<String> name) {
            this.name = name;
        }

        public static channel read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            channel instance = new channel();
            instance.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(channel obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            json.set("name", IntentUtils.writeSlot(obj.name));
            return json;
        }

        @Required
        public Slot<String> getName() {
            return name;
        }

        @Required
        public channel setName(Slot<String> name) {
            this.name = name;
            return this;
        }
    }

    /**
     * Same optional-name handling as videoName.
     */
    public static class page implements EntityType {
        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public static page read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            page instance = new page();
            if (obj.has("name"))instance.setName(IntentUtils.readSlot(obj.get("name"), String.class));
            return instance;
        }

        public static ObjectNode write(page obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent())json.set("name", IntentUtils.writeSlot(obj.name.get()));
            return json;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public page setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }
}
