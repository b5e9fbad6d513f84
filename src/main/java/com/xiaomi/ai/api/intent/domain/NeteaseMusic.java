/*
 * Holds an intent made of a typed entity plus one required package_name string slot, and converts
 * it to and from Jackson JSON trees. read builds the entity type from the incoming node, then
 * reads package_name from that same node. write starts from the entity type's node and adds
 * package_name. The nested EntityType classes carry their own optional slots, or none, each with a
 * static read and write that include a slot only when it is present.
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

/**
 * T is the entity kind, and the second type argument of IntentionEntity is fixed to general.
 */
public class NeteaseMusic<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * read fills this without a has check, and the first two constructors leave it null.
     */
    @Required
    private Slot<String> package_name;

    @Required
    private T entity_type;

    public NeteaseMusic() {
    }

    public NeteaseMusic(T entityType) {
        this.entity_type = entityType;
    }

    public NeteaseMusic(T entityType, Slot<String> packageName) {
        this.entity_type = entityType;
        this.package_name = packageName;
    }

    /**
     * Passes the whole node, "NeteaseMusic" and entityType to readEntityType, then reads
     * package_name from that node. If the key is absent, get returns null and readSlot receives
     * null. The result is a raw NeteaseMusic.
     */
    public static NeteaseMusic read(JsonNode data, Optional<String> entityType) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NeteaseMusic obj = new NeteaseMusic<>(IntentUtils.readEntityType(data, "NeteaseMusic",
                entityType));
        obj.setPackageName(IntentUtils.readSlot(data.get("package_name"), String.class));
        return obj;
    }

    public static JsonNode write(NeteaseMusic obj) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns anything other than an
        // ObjectNode.
        ObjectNode data = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // Set after the entity-type node is built, so the key follows those keys in ObjectNode's
        // insertion order and replaces any package_name that node already holds.
        data.set("package_name", IntentUtils.writeSlot(obj.package_name));
        return data;
    }

    /**
     * Entity type with an optional String slot under the key song_name. {} reads to an instance
     * with song_name EMPTY, which writes back as {}.
     */
    public static class searchMusic implements EntityType {

        private Optional<Slot<String>> song_name = (Optional<Slot<String>>) Optional.EMPTY;

        public searchMusic() {
        }

        public static searchMusic read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            searchMusic obj = new searchMusic();
            // has is true even for an explicit JSON null, which then reaches readSlot as a
            // NullNode.
            if (data.has("song_name")) {
                obj.setSongName(IntentUtils.readSlot(data.get("song_name"), String.class));
            }
            return obj;
        }

        public static ObjectNode write(searchMusic obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.song_name.isPresent()) {
                data.set("song_name", IntentUtils.writeSlot((Slot<String>) obj.song_name.get()));
            }
            return data;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public searchMusic setSongName(Slot<String> slot) {
            this.song_name = Optional.of(slot);
            return this;
        }
    }

    /**
     * Slot-less entity type: read ignores data and write returns a fresh empty ObjectNode.
     * playLocalMusic, playCollection and openRecentMusic follow the same pattern.
     */
    public static class radio implements EntityType {

        public radio() {
        }

        public static radio read(JsonNode data) {
            return new radio();
        }

        public static ObjectNode write(radio obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Same song_name key and handling as searchMusic. The two classes share no code, so a change
     * to one leaves the other as it is.
     */
    public static class playSpecificMusic implements EntityType {

        private Optional<Slot<String>> song_name = (Optional<Slot<String>>) Optional.EMPTY;

        public playSpecificMusic() {
        }

        public static playSpecificMusic read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            playSpecificMusic obj = new playSpecificMusic();
            if (data.has("song_name")) {
                obj.setSongName(IntentUtils.readSlot(data.get("song_name"), String.class));
            }
            return obj;
        }

        public static ObjectNode write(playSpecificMusic obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.song_name.isPresent()) {
                data.set("song_name", IntentUtils.writeSlot((Slot<String>) obj.song_name.get()));
            }
            return data;
        }

        public Optional<Slot<String>> getSongName() {
            return this.song_name;
        }

        public playSpecificMusic setSongName(Slot<String> slot) {
            this.song_name = Optional.of(slot);
            return this;
        }
    }

    /**
     * Optional slot whose value type is PlaybackMode.PlayMode, read and written under the key
     * mode.
     */
    public static class playMode implements EntityType {

        private Optional<Slot<PlaybackMode.PlayMode>> mode = (Optional<Slot<PlaybackMode.PlayMode>>) Optional.EMPTY;

        public playMode() {
        }

        public static playMode read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            playMode obj = new playMode();
            if (data.has("mode")) {
                // readSlot receives PlaybackMode.PlayMode.class as the target type for the slot's
                // value.
                obj.setMode(IntentUtils.readSlot(data.get("mode"), PlaybackMode.PlayMode.class));
            }
            return obj;
        }

        public static ObjectNode write(playMode obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.mode.isPresent()) {
                data.set("mode", IntentUtils.writeSlot((Slot<PlaybackMode.PlayMode>) obj.mode.get()));
            }
            return data;
        }

        public Optional<Slot<PlaybackMode.PlayMode>> getMode() {
            return this.mode;
        }

        public playMode setMode(Slot<PlaybackMode.PlayMode> slot) {
            this.mode = Optional.of(slot);
            return this;
        }
    }

    public static class playLocalMusic implements EntityType {

        public playLocalMusic() {
        }

        public static playLocalMusic read(JsonNode data) {
            return new playLocalMusic();
        }

        public static ObjectNode write(playLocalMusic obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class playCollection implements EntityType {

        public playCollection() {
        }

        public static playCollection read(JsonNode data) {
            return new playCollection();
        }

        public static ObjectNode write(playCollection obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with an optional String slot under the key name. A missing key leaves it EMPTY,
     * and write then omits it.
     */
    public static class page implements EntityType {

        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public page() {
        }

        public static page read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            page obj = new page();
            if (data.has("name")) {
                obj.setName(IntentUtils.readSlot(data.get("name"), String.class));
            }
            return obj;
        }

        public static ObjectNode write(page obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                data.set("name", IntentUtils.writeSlot((Slot<String>) obj.name.get()));
            }
            return data;
        }

        public Optional<Slot<String>> getName() {
            return this.name;
        }

        public page setName(Slot<String> slot) {
            this.name = Optional.of(slot);
            return this;
        }
    }

    public static class openRecentMusic implements EntityType {

        public openRecentMusic() {
        }

        public static openRecentMusic read(JsonNode data) {
            return new openRecentMusic();
        }

        public static ObjectNode write(openRecentMusic obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Returns the slot itself, not an Optional, and gives null until one is supplied.
     */
    @Required
    public Slot<String> getPackageName() {
        return this.package_name;
    }

    /**
     * Stores the slot as given. It returns the raw type, so chained calls lose T.
     */
    @Required
    public NeteaseMusic setPackageName(Slot<String> packageName) {
        this.package_name = packageName;
        return this;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public NeteaseMusic setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }
}
