/*
 * Holds a forward slide intent with optional page name and relative string slots and an integer
 * ordinal slot, and maps it to and from Jackson JSON. read sets a slot only when its key exists in
 * the input and hands the conversion to IntentUtils.readSlot. write adds a key only for present
 * slots, through IntentUtils.writeSlot, so an absent slot stays absent through a round trip.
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

public class SlideForwardIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.EMPTY;
    private Optional<Slot<String>> relative = Optional.EMPTY;
    /**
     * The ordinal slot carries an Integer, and read asks readSlot for Integer.class to match; the
     * two string slots use String.class.
     */
    private Optional<Slot<Integer>> ordinal = Optional.EMPTY;

    /**
     * The result is always a new instance, never merged into an existing one. A key holding JSON
     * null still counts as present for has.
     */
    public static SlideForwardIntent read(JsonNode jsonElement, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideForwardIntent jsonElement2 = new SlideForwardIntent();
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
     * Creates the node with the shared IntentUtils.objectMapper. Keys appear in page_name,
     * relative, ordinal order, whatever order the setters ran in.
     */
    public static JsonNode write(SlideForwardIntent slideForwardIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject2 = IntentUtils.objectMapper.createObjectNode();
        if (slideForwardIntent.page_name.isPresent()) {
            jsonObject2.set("page_name", IntentUtils.writeSlot((Slot) slideForwardIntent.page_name.get()));
        }
        if (slideForwardIntent.relative.isPresent()) {
            jsonObject2.set("relative", IntentUtils.writeSlot((Slot) slideForwardIntent.relative.get()));
        }
        if (slideForwardIntent.ordinal.isPresent()) {
            jsonObject2.set("ordinal", IntentUtils.writeSlot((Slot) slideForwardIntent.ordinal.get()));
        }
        return jsonObject2;
    }

    /**
     * Returns a fresh general on every call, with an unchecked cast to T.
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

    public SlideForwardIntent setOrdinal(Slot<Integer> slot) {
        this.ordinal = Optional.of(slot);
        return this;
    }

    public SlideForwardIntent setPageName(Slot<String> slot) {
        this.page_name = Optional.of(slot);
        return this;
    }

    /**
     * Overwrites the relative slot and returns this so that calls can be chained.
     */
    public SlideForwardIntent setRelative(Slot<String> slot) {
        this.relative = Optional.of(slot);
        return this;
    }
}
