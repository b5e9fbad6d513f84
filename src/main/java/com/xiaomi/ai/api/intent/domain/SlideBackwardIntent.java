/*
 * Holds a backward slide intent with three optional slots (page name, relative and ordinal) and
 * converts it to and from Jackson JSON. read fills a fresh instance only from keys present in the
 * input, passing each value to IntentUtils.readSlot with its element class. write emits only the
 * present slots, through IntentUtils.writeSlot. Absent keys stay Optional.EMPTY and are skipped on
 * write, so a read followed by a write keeps the same keys.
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

public class SlideBackwardIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.EMPTY;
    private Optional<Slot<String>> relative = Optional.EMPTY;
    private Optional<Slot<Integer>> ordinal = Optional.EMPTY;

    /**
     * JsonNode.has is true even for a key holding JSON null, so that value still reaches readSlot.
     * Input with only an ordinal key leaves the other two slots empty.
     */
    public static SlideBackwardIntent read(JsonNode jsonElement, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideBackwardIntent jsonElement2 = new SlideBackwardIntent();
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
     * Keys go in as page_name, relative, ordinal, and ObjectNode keeps insertion order, so the
     * output order does not depend on which setters ran first.
     */
    public static JsonNode write(SlideBackwardIntent slideBackwardIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject2 = IntentUtils.objectMapper.createObjectNode();
        if (slideBackwardIntent.page_name.isPresent()) {
            jsonObject2.set("page_name", IntentUtils.writeSlot((Slot) slideBackwardIntent.page_name.get()));
        }
        if (slideBackwardIntent.relative.isPresent()) {
            jsonObject2.set("relative", IntentUtils.writeSlot((Slot) slideBackwardIntent.relative.get()));
        }
        if (slideBackwardIntent.ordinal.isPresent()) {
            jsonObject2.set("ordinal", IntentUtils.writeSlot((Slot) slideBackwardIntent.ordinal.get()));
        }
        return jsonObject2;
    }

    /**
     * Builds a new general on each call and casts it unchecked to T.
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
     * Replaces any earlier ordinal and returns this, so setters can be chained.
     */
    public SlideBackwardIntent setOrdinal(Slot<Integer> slot) {
        this.ordinal = Optional.of(slot);
        return this;
    }

    public SlideBackwardIntent setPageName(Slot<String> slot) {
        this.page_name = Optional.of(slot);
        return this;
    }

    public SlideBackwardIntent setRelative(Slot<String> slot) {
        this.relative = Optional.of(slot);
        return this;
    }
}
