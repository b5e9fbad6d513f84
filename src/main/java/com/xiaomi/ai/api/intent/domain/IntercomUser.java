/*
 * Holds up to five optional slots that describe an intercom target: device category, device name,
 * a send-to-all flag, room and home. The class converts these slots to and from a JSON object.
 * read checks each key with has and fills only the fields whose keys appear, and write emits only
 * the fields that are present, so a key missing on input stays missing on output. Unlike the
 * sibling entities, it keeps no entity-type field: entityType builds a new general instance on
 * each call and reads nothing from JSON for it.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class IntercomUser<T extends EntityType> extends IntentionEntity<T, com.xiaomi.ai.api.intent.general> {

    public static IntercomUser read(JsonNode obj, Optional<String> domain)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The instance is typed with general because that is what entityType returns; no
        // entity-type key in the JSON is consulted.
        IntercomUser<com.xiaomi.ai.api.intent.general> value = new IntercomUser<>();
        // Each has check leaves an absent key as Optional.EMPTY rather than handing a missing node
        // to readSlot; e.g. input with only a "room" key yields room present and the other four
        // empty.
        if (obj.has("device_category")) {
            value.setDeviceCategory(IntentUtils.readSlot(obj.get("device_category"), String.class));
        }
        if (obj.has("device_name")) {
            value.setDeviceName(IntentUtils.readSlot(obj.get("device_name"), String.class));
        }
        if (obj.has("is_send_all")) {
            // is_send_all is the only Boolean slot; the other four are read as String.
            value.setIsSendAll(IntentUtils.readSlot(obj.get("is_send_all"), Boolean.class));
        }
        if (obj.has("room")) {
            value.setRoom(IntentUtils.readSlot(obj.get("room"), String.class));
        }
        if (obj.has("home")) {
            value.setHome(IntentUtils.readSlot(obj.get("home"), String.class));
        }
        return value;
    }

    public static JsonNode write(IntercomUser value)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Starts from an empty object rather than an entity-type node, matching read, which reads
        // no entity type.
        ObjectNode obj = (ObjectNode) IntentUtils.objectMapper.createObjectNode();
        // Only present fields are written, so writing a value produced by read gives back the same
        // subset of the five keys the input had.
        if (value.device_category.isPresent()) {
            obj.set("device_category", IntentUtils.writeSlot((Slot) value.device_category.get()));
        }
        if (value.device_name.isPresent()) {
            obj.set("device_name", IntentUtils.writeSlot((Slot) value.device_name.get()));
        }
        if (value.is_send_all.isPresent()) {
            obj.set("is_send_all", IntentUtils.writeSlot((Slot) value.is_send_all.get()));
        }
        if (value.room.isPresent()) {
            obj.set("room", IntentUtils.writeSlot((Slot) value.room.get()));
        }
        if (value.home.isPresent()) {
            obj.set("home", IntentUtils.writeSlot((Slot) value.home.get()));
        }
        return obj;
    }

    /**
     * Every field starts as Optional.EMPTY, so a new or partly read instance reports an unset slot
     * as absent rather than null.
     */
    private Optional<Slot<String>> device_category = Optional.EMPTY;
    private Optional<Slot<String>> device_name = Optional.EMPTY;
    private Optional<Slot<Boolean>> is_send_all = Optional.EMPTY;
    private Optional<Slot<String>> room = Optional.EMPTY;
    private Optional<Slot<String>> home = Optional.EMPTY;

    @Override
    public T entityType() {
        // A new general object is created on every call, so two calls return distinct instances.
        return (T) new com.xiaomi.ai.api.intent.general();
    }

    /**
     * Each setter replaces the field with a present Optional and returns this so calls can be
     * chained; no setter turns a slot back to empty.
     */
    public IntercomUser setDeviceCategory(Slot<String> device_category) {
        this.device_category = Optional.of(device_category);
        return this;
    }

    public IntercomUser setDeviceName(Slot<String> device_name) {
        this.device_name = Optional.of(device_name);
        return this;
    }

    public IntercomUser setIsSendAll(Slot<Boolean> is_send_all) {
        this.is_send_all = Optional.of(is_send_all);
        return this;
    }

    public IntercomUser setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public IntercomUser setHome(Slot<String> home) {
        this.home = Optional.of(home);
        return this;
    }

    /**
     * Each getter returns the stored Optional itself; callers test isPresent before get, as write
     * does.
     */
    public Optional<Slot<String>> getDeviceCategory() {
        return device_category;
    }

    public Optional<Slot<String>> getDeviceName() {
        return device_name;
    }

    public Optional<Slot<Boolean>> getIsSendAll() {
        return is_send_all;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getHome() {
        return home;
    }
}
