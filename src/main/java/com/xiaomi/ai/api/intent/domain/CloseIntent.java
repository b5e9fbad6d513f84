/*
 * Models a close intent: an entity type chosen at read time, plus an optional keyword slot,
 * converted to and from Jackson JSON trees. read asks IntentUtils.readEntityType for the entity
 * type under the name "CloseIntent", then copies the keyword slot if that key exists. write starts
 * from the tree IntentUtils.writeEntityType builds for the entity type and adds the keyword to it.
 * The nested afterEvent and timer classes are entity types with their own read/write pairs, each
 * holding one optional slot, and Event is the value set that afterEvent's name slot is read into.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class CloseIntent<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type carrying one optional name slot typed by Event. A missing key leaves the field
     * empty, and an empty field writes no key, so read and write mirror each other.
     */
    public static class afterEvent implements EntityType {

        public static afterEvent read(JsonNode jsonData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            afterEvent t = new afterEvent();
            if (jsonData.has("name")) {
                t.setName(IntentUtils.readSlot(jsonData.get("name"), Event.class));
            }

            return t;
        }

        public static ObjectNode write(afterEvent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                json.set("name", IntentUtils.writeSlot(obj.name.get()));
            }
            return json;
        }

        /**
         * Starts as the shared empty Optional; setName replaces it, and nothing here resets it to
         * empty.
         */
        private Optional<Slot<Event>> name = (Optional<Slot<Event>>) Optional.EMPTY;

        public Optional<Slot<Event>> getName() {
            return name;
        }

        public afterEvent setName(Slot<Event> name) {
            this.name = Optional.of(name);
            return this;
        }

    }

    /**
     * Entity type with a single optional duration slot read as Miai.Duration; it follows the same
     * rule as afterEvent, where the key is read only when present and written only when set.
     */
    public static class timer implements EntityType {

        public static timer read(JsonNode jsonData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            timer t = new timer();
            if (jsonData.has("duration")) {
                t.setDuration(IntentUtils.readSlot(jsonData.get("duration"), com.xiaomi.ai.api.intent.slots.Miai.Duration.class));
            }

            return t;
        }

        public static ObjectNode write(timer obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.duration.isPresent()) {
                json.set("duration", IntentUtils.writeSlot(obj.duration.get()));
            }
            return json;
        }

        private Optional<Slot<Miai.Duration>> duration = (Optional<Slot<Miai.Duration>>) Optional.EMPTY;

        public Optional<Slot<Miai.Duration>> getDuration() {
            return duration;
        }

        public timer setDuration(Slot<Miai.Duration> duration) {
            this.duration = Optional.of(duration);
            return this;
        }

    }

    /**
     * Set by read through the one-argument constructor or by setEntityType. The no-argument
     * constructor leaves it null, and write hands it to IntentUtils.writeEntityType as is.
     */
    @Required
    private T entity_type;

    public CloseIntent() {
    }

    public CloseIntent(T entityType) {
        this.entity_type = entityType;
    }

    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * self is passed straight to readEntityType together with the literal "CloseIntent". Only the
     * keyword key is read here, so any other key in jsonData is left to readEntityType or ignored.
     */
    public static CloseIntent read(JsonNode jsonData, Optional<String> self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CloseIntent obj = new CloseIntent(IntentUtils.readEntityType(jsonData, "CloseIntent", self));
        if (jsonData.has("keyword")) {
            obj.setKeyword(IntentUtils.readSlot(jsonData.get("keyword"), String.class));
        }

        return obj;
    }

    public static JsonNode write(CloseIntent obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The keyword is added to the object produced for the entity type. That object must be a
        // ObjectNode, or the cast throws ClassCastException.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        if (obj.keyword.isPresent()) {
            json.set("keyword", IntentUtils.writeSlot((Slot) obj.keyword.get()));
        }

        return json;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public CloseIntent setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    private Optional<Slot<String>> keyword = (Optional<Slot<String>>) Optional.EMPTY;

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    /**
     * Replaces any earlier keyword and returns this for chaining.
     */
    public CloseIntent setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }

    public static enum Event {
        @JsonEnumDefaultValue
        Music(1, "Music"),
        Radio(2, "Radio"),
        Album(3, "Album"),
        Playlist(4, "Playlist"),
        Broadcast(5, "Broadcast");

        private int id;
        private String name;

        Event(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Matches the argument against each constant's name, case-sensitively and in declaration
         * order. A null argument matches nothing because String.equals(null) is false, so it
         * yields Music, as does any unknown name such as "Podcast".
         */
        public static Event find(String id) {
            for (Event i : Event.values()) {
                if (i.name.equals(id)) {
                    return i;
                }
            }
            // Unknown names fall back to the first constant
            return Event.values().length > 0 ? Event.values()[0] : null;
        }

        public static Event read(String obj) {
            return find(obj);
        }

        /**
         * Calls getName on obj, so obj must not be null; write(find(s)) gives s back only when s
         * names a constant.
         */
        public static String write(Event obj) {
            return obj.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
