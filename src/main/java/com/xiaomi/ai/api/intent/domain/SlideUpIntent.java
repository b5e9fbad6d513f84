/*
 * Holds an upward slide intent with four optional string slots (page name, relative, target and
 * app) and converts it to and from Jackson JSON. read checks each of the four keys in turn and,
 * for each one present, stores the slot that IntentUtils.readSlot builds with String.class. write
 * mirrors this, adding a key to a new ObjectNode only when the matching slot is present. Slots
 * missing from the input stay Optional.EMPTY and are left out again on write.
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

public class SlideUpIntent<T extends EntityType> extends IntentionEntity<T, general> {
    private Optional<Slot<String>> page_name = Optional.EMPTY;
    private Optional<Slot<String>> relative = Optional.EMPTY;
    private Optional<Slot<String>> target = Optional.EMPTY;
    private Optional<Slot<String>> app = Optional.EMPTY;

    /**
     * Input such as {"relative": ...} sets only relative. A key with a JSON null value still
     * passes has and reaches readSlot.
     */
    public static SlideUpIntent read(JsonNode jsonElement, Optional<String> entityName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SlideUpIntent jsonElement2 = new SlideUpIntent();
        if (jsonElement.has("page_name")) {
            jsonElement2.setPageName(IntentUtils.readSlot(jsonElement.get("page_name"), String.class));
        }
        if (jsonElement.has("relative")) {
            jsonElement2.setRelative(IntentUtils.readSlot(jsonElement.get("relative"), String.class));
        }
        if (jsonElement.has("target")) {
            jsonElement2.setTarget(IntentUtils.readSlot(jsonElement.get("target"), String.class));
        }
        if (jsonElement.has("app")) {
            jsonElement2.setApp(IntentUtils.readSlot(jsonElement.get("app"), String.class));
        }
        return jsonElement2;
    }

    /**
     * Keys are added in page_name, relative, target, app order, which ObjectNode preserves. An
     * instance with nothing set becomes {}.
     */
    public static JsonNode write(SlideUpIntent slideUpIntent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode jsonObject2 = IntentUtils.objectMapper.createObjectNode();
        if (slideUpIntent.page_name.isPresent()) {
            jsonObject2.set("page_name", IntentUtils.writeSlot((Slot) slideUpIntent.page_name.get()));
        }
        if (slideUpIntent.relative.isPresent()) {
            jsonObject2.set("relative", IntentUtils.writeSlot((Slot) slideUpIntent.relative.get()));
        }
        if (slideUpIntent.target.isPresent()) {
            jsonObject2.set("target", IntentUtils.writeSlot((Slot) slideUpIntent.target.get()));
        }
        if (slideUpIntent.app.isPresent()) {
            jsonObject2.set("app", IntentUtils.writeSlot((Slot) slideUpIntent.app.get()));
        }
        return jsonObject2;
    }

    /**
     * A new general is made on every call and cast unchecked to T.
     */
    @Override // com.xiaomi.ai.api.intent.IntentionEntity
    public T entityType() {
        return (T) new general();
    }

    /**
     * Returns the stored Optional, which is Optional.EMPTY until setApp or read fills it.
     */
    public Optional<Slot<String>> getApp() {
        return this.app;
    }

    public Optional<Slot<String>> getPageName() {
        return this.page_name;
    }

    public Optional<Slot<String>> getRelative() {
        return this.relative;
    }

    public Optional<Slot<String>> getTarget() {
        return this.target;
    }

    public SlideUpIntent setApp(Slot<String> slot) {
        this.app = Optional.of(slot);
        return this;
    }

    public SlideUpIntent setPageName(Slot<String> slot) {
        this.page_name = Optional.of(slot);
        return this;
    }

    public SlideUpIntent setRelative(Slot<String> slot) {
        this.relative = Optional.of(slot);
        return this;
    }

    /**
     * Replaces the target slot and returns this so that setters can be chained.
     */
    public SlideUpIntent setTarget(Slot<String> slot) {
        this.target = Optional.of(slot);
        return this;
    }
}
