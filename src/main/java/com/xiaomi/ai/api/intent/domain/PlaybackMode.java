/*
 * Converts a playback-mode intent entity to and from Jackson JSON trees; the entity wraps one
 * required PlayMode slot under the key "name". read always looks up "name" without checking
 * whether the key exists, and write always emits it. The PlayMode enum turns mode names such as
 * "RepeatOne" into constants. The entity type is a fresh general instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class PlaybackMode<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Held directly rather than wrapped in Optional, so it stays null after the no-argument
     * constructor until setName or read assigns it.
     */
    @Required
    private Slot<PlayMode> name;

    public PlaybackMode() {
    }

    public PlaybackMode(Slot<PlayMode> name) {
        this.name = name;
    }

    public static PlaybackMode read(JsonNode node, Optional<String> rootKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlaybackMode entity = new PlaybackMode();
        entity.setName(IntentUtils.readSlot(node.get("name"), PlayMode.class));
        return entity;
    }

    public static JsonNode write(PlaybackMode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        node.set("name", IntentUtils.writeSlot(entity.name));
        return node;
    }

    public enum PlayMode {

        /**
         * Jackson's unknown-enum default and the fallback in find both resolve to Normal.
         */
        @JsonEnumDefaultValue
        Normal(0, "Normal"),

        RepeatAll(1, "RepeatAll"),

        RepeatShuffle(2, "RepeatShuffle"),

        RepeatOne(3, "RepeatOne");

        private int id;
        private String name;

        PlayMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static PlayMode read(String name) {
            return find(name);
        }

        public static String write(PlayMode e) {
            return e.getName();
        }

        // Falls back to the first constant when no name matches
        public static PlayMode find(String name) {
            for (PlayMode e: values()) {
                // Example: find("Shuffle") matches no name and returns Normal; the ids 0 to 3 play
                // no part in the lookup.
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }
    }

    @Override
    public T entityType() {
        // Each call returns a new general object cast to T, so two calls never return the same
        // instance.
        return (T) new general();
    }

    @Required
    public Slot<PlayMode> getName() {
        return name;
    }

    @Required
    public PlaybackMode setName(Slot<PlayMode> name) {
        this.name = name;
        return this;
    }
}
