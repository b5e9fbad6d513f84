/*
 * Holds a right slide intent with three optional slots and moves it between object form and
 * Jackson JSON. read creates a new instance and fills page_name and relative as String slots and
 * ordinal as an Integer slot, each only when its key is present. write reverses this, emitting a
 * key only for a slot that is present. Getters return the stored Optional, so callers should test
 * isPresent before calling get.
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

public class SlideRightIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.EMPTY;
    private Optional<Slot<String>> relative = Optional.EMPTY;
    private Optional<Slot<Integer>> ordinal = Optional.EMPTY;

    /**
     * has also returns true for a key set to JSON null, so in that case a null node is passed to
     * readSlot.
     */
    public static SlideRightIntent read(JsonNode jsonElement, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideRightIntent jsonElement2 = new SlideRightIntent();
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
     * Output keys follow the fixed order page_name, relative, ordinal, because ObjectNode keeps
     * insertion order.
     */
    public static JsonNode write(SlideRightIntent slideRightIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject2 = IntentUtils.objectMapper.createObjectNode();
        if (slideRightIntent.page_name.isPresent()) {
            jsonObject2.set("page_name", IntentUtils.writeSlot((Slot) slideRightIntent.page_name.get()));
        }
        if (slideRightIntent.relative.isPresent()) {
            jsonObject2.set("relative", IntentUtils.writeSlot((Slot) slideRightIntent.relative.get()));
        }
        if (slideRightIntent.ordinal.isPresent()) {
            jsonObject2.set("ordinal", IntentUtils.writeSlot((Slot) slideRightIntent.ordinal.get()));
        }
        return jsonObject2;
    }

    /**
     * Returns a new general on every call, cast unchecked to T.
     */
    @Override // com.xiaomi.ai.api.intent.IntentionEntity
    public T entityType() {
        return (T) new general();
    }

    /**
     * Returns Optional.EMPTY, not null, until setOrdinal or read has set the slot.
     */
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
     * Replaces the ordinal slot and returns this for chaining.
     */
    public SlideRightIntent setOrdinal(Slot<Integer> slot) {
        this.ordinal = Optional.of(slot);
        return this;
    }

    public SlideRightIntent setPageName(Slot<String> slot) {
        this.page_name = Optional.of(slot);
        return this;
    }

    public SlideRightIntent setRelative(Slot<String> slot) {
        this.relative = Optional.of(slot);
        return this;
    }
}
