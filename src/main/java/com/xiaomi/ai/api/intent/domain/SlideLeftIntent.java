/*
 * Holds a left slide intent with optional page_name, relative and ordinal slots, and reads and
 * writes it as Jackson JSON. Keys and slot types match between read and write, so an object
 * written here reads back with the same slots set. read turns each present key into a slot through
 * IntentUtils.readSlot, and write skips any slot left at Optional.EMPTY.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class SlideLeftIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.EMPTY;
    private Optional<Slot<String>> relative = Optional.EMPTY;
    private Optional<Slot<Integer>> ordinal = Optional.EMPTY;

    /**
     * For example, {"page_name": ..., "relative": ...} sets those two slots and leaves ordinal
     * empty. Keys other than the three names are not read.
     */
    public static SlideLeftIntent read(JsonNode jsonElement, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideLeftIntent jsonElement2 = new SlideLeftIntent();
        if (jsonElement.has("page_name")) {
            jsonElement2.setPageName(IntentUtils.readSlot(jsonElement.get("page_name"), String.class));
        }
        if (jsonElement.has("relative")) {
            jsonElement2.setRelative(IntentUtils.readSlot(jsonElement.get("relative"), String.class));
        }
        if (jsonElement.has("ordinal")) {
            jsonElement2.setOrdinal(IntentUtils.readSlot(jsonElement.get("ordinal"), Integer.class));
        }
        return jsonElement2;
    }

    /**
     * Each present slot goes through IntentUtils.writeSlot after a raw Slot cast. An instance with
     * nothing set produces {}.
     */
    public static JsonNode write(SlideLeftIntent slideLeftIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject2 = IntentUtils.objectMapper.createObjectNode();
        if (slideLeftIntent.page_name.isPresent()) {
            jsonObject2.set("page_name", IntentUtils.writeSlot((Slot) slideLeftIntent.page_name.get()));
        }
        if (slideLeftIntent.relative.isPresent()) {
            jsonObject2.set("relative", IntentUtils.writeSlot((Slot) slideLeftIntent.relative.get()));
        }
        if (slideLeftIntent.ordinal.isPresent()) {
            jsonObject2.set("ordinal", IntentUtils.writeSlot((Slot) slideLeftIntent.ordinal.get()));
        }
        return jsonObject2;
    }

    /**
     * Builds a new general on each call; the cast to T is unchecked.
     */
    @Override // com.xiaomi.ai.api.intent.IntentionEntity
    public T entityType() {
        return (T) new general();
    }

    public Optional<Slot<Integer>> getOrdinal() {
        return this.ordinal;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    /**
     * Stores the Integer slot as given, replacing any earlier one, and returns this.
     */
    public SlideLeftIntent setOrdinal(Slot<Integer> slot) {
        this.ordinal = Optional.of(slot);
        return this;
    }

    public SlideLeftIntent setPageName(Slot<String> slot) {
        this.page_name = Optional.of(slot);
        return this;
    }

    /**
     * Like the other setters, this lets calls be chained, for example
     * setPageName(a).setRelative(b).
     */
    public SlideLeftIntent setRelative(Slot<String> slot) {
        this.relative = Optional.of(slot);
        return this;
    }
}
