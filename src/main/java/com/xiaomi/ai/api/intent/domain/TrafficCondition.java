/*
 * Models a traffic-condition intent entity with seven optional slots and a required entity type T;
 * six slots hold strings and one holds an integer. read builds an instance from a JsonNode. It
 * first resolves the entity type through IntentUtils.readEntityType, then fills each slot only
 * when its key is present. write reverses this: it starts from the entity type's JSON object and
 * adds a key for each present slot. The fluent setters used by read wrap their argument in
 * Optional, so once set, a slot cannot be made empty again through this class.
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

public class TrafficCondition<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each slot field starts as Optional.EMPTY in both constructors. An empty slot means the JSON
     * key was absent on read, and the key is left out on write.
     */
    private Optional<Slot<String>> direct_mode;

    private Optional<Slot<String>> origin;

    private Optional<Slot<String>> destination;

    private Optional<Slot<String>> travel_prefer;

    private Optional<Slot<String>> tag;

    /**
     * The only slot holding an Integer. It is read and written with Integer.class, while every
     * other slot here uses String.class.
     */
    private Optional<Slot<Integer>> offset;

    private Optional<Slot<String>> relative_loc;

    /**
     * Not wrapped in Optional, unlike the slots. The no-arg constructor leaves it null until
     * setEntityType is called, while read always supplies it through the one-arg constructor.
     */
    @Required
    private T entity_type;

    public TrafficCondition() {
        this.direct_mode = (Optional<Slot<String>>) Optional.EMPTY;
        this.origin = (Optional<Slot<String>>) Optional.EMPTY;
        this.destination = (Optional<Slot<String>>) Optional.EMPTY;
        this.travel_prefer = (Optional<Slot<String>>) Optional.EMPTY;
        this.tag = (Optional<Slot<String>>) Optional.EMPTY;
        this.offset = (Optional<Slot<Integer>>) Optional.EMPTY;
        this.relative_loc = (Optional<Slot<String>>) Optional.EMPTY;
    }

    /**
     * Used by read so that the entity type is fixed before any slot is filled.
     */
    public TrafficCondition(T entity_type) {
        this.direct_mode = (Optional<Slot<String>>) Optional.EMPTY;
        this.origin = (Optional<Slot<String>>) Optional.EMPTY;
        this.destination = (Optional<Slot<String>>) Optional.EMPTY;
        this.travel_prefer = (Optional<Slot<String>>) Optional.EMPTY;
        this.tag = (Optional<Slot<String>>) Optional.EMPTY;
        this.offset = (Optional<Slot<Integer>>) Optional.EMPTY;
        this.relative_loc = (Optional<Slot<String>>) Optional.EMPTY;
        this.entity_type = entity_type;
    }

    /**
     * Carries no slots: read ignores its input and write returns a fresh empty ObjectNode, so
     * nothing under this type survives a read followed by a write. route, distance and arrivalTime
     * below have the same shape.
     */
    public static class timeCost implements EntityType {
        public static timeCost read(final JsonNode i) {
            return new timeCost();
        }

        public static ObjectNode write(final timeCost o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class route implements EntityType {
        public static route read(final JsonNode i) {
            return new route();
        }

        public static ObjectNode write(final route o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class distance implements EntityType {
        public static distance read(final JsonNode i) {
            return new distance();
        }

        public static ObjectNode write(final distance o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class arrivalTime implements EntityType {
        public static arrivalTime read(final JsonNode i) {
            return new arrivalTime();
        }

        public static ObjectNode write(final arrivalTime o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * The entity name passed to readEntityType is the literal "TrafficCondition", together with
     * usage. Keys are checked with JsonNode.has, which is true even for an explicit JSON null, so
     * such a value is still passed to readSlot. Example: an input holding only origin and offset
     * yields an instance where getOrigin() and getOffset() are present and the other five slots
     * stay EMPTY.
     */
    public static TrafficCondition read(final JsonNode i, final Optional<String> usage) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final TrafficCondition ret = new TrafficCondition<>(IntentUtils.<EntityType>readEntityType(i, "TrafficCondition", usage));
        if (i.has("direct_mode")) {
            ret.setDirectMode(IntentUtils.<String>readSlot(i.get("direct_mode"), String.class));
        }
        if (i.has("origin")) {
            ret.setOrigin(IntentUtils.<String>readSlot(i.get("origin"), String.class));
        }
        if (i.has("destination")) {
            ret.setDestination(IntentUtils.<String>readSlot(i.get("destination"), String.class));
        }
        if (i.has("travel_prefer")) {
            ret.setTravelPrefer(IntentUtils.<String>readSlot(i.get("travel_prefer"), String.class));
        }
        if (i.has("tag")) {
            ret.setTag(IntentUtils.<String>readSlot(i.get("tag"), String.class));
        }
        if (i.has("offset")) {
            ret.setOffset(IntentUtils.<Integer>readSlot(i.get("offset"), Integer.class));
        }
        if (i.has("relative_loc")) {
            ret.setRelativeLoc(IntentUtils.<String>readSlot(i.get("relative_loc"), String.class));
        }
        return ret;
    }

    /**
     * Slot keys are added into the same object that writeEntityType returns, so that call must
     * return a ObjectNode or the cast throws ClassCastException. Empty slots are skipped rather
     * than written as null.
     */
    public static JsonNode write(final TrafficCondition o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode ret = (ObjectNode) IntentUtils.<EntityType>writeEntityType(o.entity_type);
        // Keys are added in a fixed order. A round trip from read keeps the same set of slot keys,
        // since only the slots whose keys were present got set.
        if (o.direct_mode.isPresent()) {
            ret.set("direct_mode", IntentUtils.<String>writeSlot((Slot<String>) o.direct_mode.get()));
        }
        if (o.origin.isPresent()) {
            ret.set("origin", IntentUtils.<String>writeSlot((Slot<String>) o.origin.get()));
        }
        if (o.destination.isPresent()) {
            ret.set("destination", IntentUtils.<String>writeSlot((Slot<String>) o.destination.get()));
        }
        if (o.travel_prefer.isPresent()) {
            ret.set("travel_prefer", IntentUtils.<String>writeSlot((Slot<String>) o.travel_prefer.get()));
        }
        if (o.tag.isPresent()) {
            ret.set("tag", IntentUtils.<String>writeSlot((Slot<String>) o.tag.get()));
        }
        if (o.offset.isPresent()) {
            ret.set("offset", IntentUtils.<Integer>writeSlot((Slot<Integer>) o.offset.get()));
        }
        if (o.relative_loc.isPresent()) {
            ret.set("relative_loc", IntentUtils.<String>writeSlot((Slot<String>) o.relative_loc.get()));
        }
        return ret;
    }

    /**
     * Overrides the IntentionEntity accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Getters return the stored Optional itself; callers test isPresent before get, as write does.
     */
    public Optional<Slot<String>> getDestination() {
        return this.destination;
    }

    public Optional<Slot<String>> getDirectMode() {
        return this.direct_mode;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<Integer>> getOffset() {
        return this.offset;
    }

    public Optional<Slot<String>> getOrigin() {
        return this.origin;
    }

    public Optional<Slot<String>> getRelativeLoc() {
        return this.relative_loc;
    }

    public Optional<Slot<String>> getTag() {
        return this.tag;
    }

    public Optional<Slot<String>> getTravelPrefer() {
        return this.travel_prefer;
    }

    /**
     * Each slot setter replaces the slot with Optional.of(argument) and returns this for chaining.
     * No method here resets a slot to EMPTY.
     */
    public TrafficCondition setDestination(final Slot<String> destination) {
        this.destination = Optional.<Slot<String>>of(destination);
        return this;
    }

    public TrafficCondition setDirectMode(final Slot<String> directMode) {
        this.direct_mode = Optional.<Slot<String>>of(directMode);
        return this;
    }

    /**
     * Returns this like the slot setters, but stores the value directly, without Optional.
     */
    @Required
    public TrafficCondition setEntityType(final T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public TrafficCondition setOffset(final Slot<Integer> offset) {
        this.offset = Optional.<Slot<Integer>>of(offset);
        return this;
    }

    public TrafficCondition setOrigin(final Slot<String> origin) {
        this.origin = Optional.<Slot<String>>of(origin);
        return this;
    }

    public TrafficCondition setRelativeLoc(final Slot<String> relativeLoc) {
        this.relative_loc = Optional.<Slot<String>>of(relativeLoc);
        return this;
    }

    public TrafficCondition setTag(final Slot<String> tag) {
        this.tag = Optional.<Slot<String>>of(tag);
        return this;
    }

    public TrafficCondition setTravelPrefer(final Slot<String> travelPrefer) {
        this.travel_prefer = Optional.<Slot<String>>of(travelPrefer);
        return this;
    }
}
