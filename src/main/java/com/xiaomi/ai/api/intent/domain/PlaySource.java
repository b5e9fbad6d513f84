/*
 * Converts a play-source intent entity to and from Jackson JSON trees, using the IntentUtils slot
 * helpers. read fills the entity from two optional keys, "about_slot" (a ContentType slot) and
 * "keyword" (a String slot). write emits only the fields that hold a value, so reading and then
 * writing keeps exactly the keys that were present. The nested ContentType enum converts between
 * constants and their name strings for those slots. The entity type is a fresh general instance on
 * each call, whatever T is.
 */
package com.xiaomi.ai.api.intent.domain;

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

// 播放源
public class PlaySource<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Starts as the shared empty value, so write skips this key until setAboutSlot runs.
     */
    private Optional<Slot<ContentType>> about_slot = (Optional<Slot<ContentType>>) Optional.EMPTY;

    public static PlaySource read(JsonNode node, Optional<String> rootKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        PlaySource entity = new PlaySource();
        // Each key is optional: a missing key leaves the field empty instead of storing an empty
        // slot.
        if (node.has("about_slot")) {
            entity.setAboutSlot(IntentUtils.readSlot(node.get("about_slot"), ContentType.class));
        }
        if (node.has("keyword")) {
            entity.setKeyword(IntentUtils.readSlot(node.get("keyword"), String.class));
        }
        return entity;
    }

    public static JsonNode write(PlaySource entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        // Keys are written in a fixed order, about_slot before keyword.
        if (entity.about_slot.isPresent()) {
            node.set("about_slot", IntentUtils.writeSlot((Slot) entity.about_slot.get()));
        }
        if (entity.keyword.isPresent()) {
            node.set("keyword", IntentUtils.writeSlot((Slot) entity.keyword.get()));
        }
        return node;
    }

    public enum ContentType {

        /**
         * Jackson picks this constant for unknown names when its unknown-enum-default feature is
         * on, and find falls back to the same constant.
         */
        @JsonEnumDefaultValue
        Name(1, "Name"),

        Artist(2, "Artist"),

        Episode(3, "Episode");

        private int id;
        private String name;

        ContentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public static ContentType read(String name) {
            return find(name);
        }

        public static String write(ContentType e) {
            return e.getName();
        }

        // Falls back to the first constant when no name matches
        public static ContentType find(String name) {
            for (ContentType e: values()) {
                // Matching is exact and case-sensitive: find("artist") and find(null) both yield
                // Name, because String.equals returns false in both cases.
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }
    }

    private Optional<Slot<String>> keyword = (Optional<Slot<String>>) Optional.EMPTY;

    @Override
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<ContentType>> getAboutSlot() {
        return about_slot;
    }

    public Optional<Slot<String>> getKeyword() {
        return keyword;
    }

    public PlaySource setAboutSlot(Slot<ContentType> about_slot) {
        this.about_slot = Optional.of(about_slot);
        return this;
    }

    public PlaySource setKeyword(Slot<String> keyword) {
        this.keyword = Optional.of(keyword);
        return this;
    }
}
