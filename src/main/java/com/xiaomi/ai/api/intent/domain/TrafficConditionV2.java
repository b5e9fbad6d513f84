/*
 * Models a second traffic-condition intent entity with three optional PoiLocation slots (origin,
 * destination, pass point) and a required entity type T, alongside eight nested EntityType
 * implementations. Five of those nested classes carry their own optional slot, typed ModeType,
 * Route or PoiLocation, and serialise it in their own read/write pair. The outer read resolves the
 * entity type with IntentUtils.readEntityType under the name "TrafficConditionV2", then fills the
 * slots whose keys appear. write starts from writeEntityType's object and adds the present slots.
 * ModeType maps between enum constants and their string names, falling back to NaviPref for
 * unknown text.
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

public class TrafficConditionV2<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Slots start EMPTY in both constructors and stay EMPTY unless read finds the key or a setter
     * is called.
     */
    private Optional<Slot<PoiLocation>> origin;

    private Optional<Slot<PoiLocation>> destination;

    private Optional<Slot<PoiLocation>> pass_point;

    /**
     * Required but not Optional; it is null after the no-arg constructor until setEntityType runs.
     */
    @Required
    private T entity_type;

    public TrafficConditionV2() {
        this.origin = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
        this.destination = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
        this.pass_point = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
    }

    public TrafficConditionV2(T entity_type) {
        this.origin = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
        this.destination = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
        this.pass_point = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
        this.entity_type = entity_type;
    }

    /**
     * Holds one optional ModeType slot under the key time_type. read creates an empty instance and
     * sets the slot only if the key exists. write emits time_type only when the slot is present,
     * so an empty instance writes {}.
     */
    public static class timeCost implements EntityType {
        private Optional<Slot<ModeType>> time_type;

        public timeCost() {
            this.time_type = (Optional<Slot<ModeType>>) Optional.EMPTY;
        }

        public static timeCost read(final JsonNode i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final timeCost ret = new timeCost();
            if (i.has("time_type")) {
                ret.setTimeType(IntentUtils.<ModeType>readSlot(i.get("time_type"), ModeType.class));
            }
            return ret;
        }

        /**
         * No cast is needed on get() here, because o is typed timeCost and the field's declared
         * type already gives Slot<ModeType>.
         */
        public static ObjectNode write(final timeCost o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (o.time_type.isPresent()) {
                ret.set("time_type", IntentUtils.<ModeType>writeSlot(o.time_type.get()));
            }
            return ret;
        }

        public Optional<Slot<ModeType>> getTimeType() {
            return this.time_type;
        }

        public timeCost setTimeType(final Slot<ModeType> timeType) {
            this.time_type = Optional.<Slot<ModeType>>of(timeType);
            return this;
        }
    }

    /**
     * Same pattern as timeCost, with a single slot of Route values under the key route. The field
     * shares its name with both the class and the key.
     */
    public static class route implements EntityType {
        private Optional<Slot<Route>> route;

        public route() {
            this.route = (Optional<Slot<Route>>) Optional.EMPTY;
        }

        public static route read(final JsonNode i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final route ret = new route();
            if (i.has("route")) {
                ret.setRoute(IntentUtils.<Route>readSlot(i.get("route"), Route.class));
            }
            return ret;
        }

        public static ObjectNode write(final route o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (o.route.isPresent()) {
                ret.set("route", IntentUtils.<Route>writeSlot(o.route.get()));
            }
            return ret;
        }

        public Optional<Slot<Route>> getRoute() {
            return this.route;
        }

        public route setRoute(final Slot<Route> route) {
            this.route = Optional.<Slot<Route>>of(route);
            return this;
        }
    }

    /**
     * Single ModeType slot stored under the generic key value. An input object with a value key
     * sets the slot, and write puts it back under the same key; without that key, read leaves it
     * empty and write yields {}.
     */
    public static class mode implements EntityType {
        private Optional<Slot<ModeType>> value;

        public mode() {
            this.value = (Optional<Slot<ModeType>>) Optional.EMPTY;
        }

        public static mode read(final JsonNode i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final mode ret = new mode();
            if (i.has("value")) {
                ret.setValue(IntentUtils.<ModeType>readSlot(i.get("value"), ModeType.class));
            }
            return ret;
        }

        public static ObjectNode write(final mode o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (o.value.isPresent()) {
                ret.set("value", IntentUtils.<ModeType>writeSlot(o.value.get()));
            }
            return ret;
        }

        public Optional<Slot<ModeType>> getValue() {
            return this.value;
        }

        public mode setValue(final Slot<ModeType> value) {
            this.value = Optional.<Slot<ModeType>>of(value);
            return this;
        }
    }

    /**
     * Like timeCost but keyed distance_type; both reuse the ModeType enum for their slot values.
     */
    public static class distance implements EntityType {
        private Optional<Slot<ModeType>> distance_type;

        public distance() {
            this.distance_type = (Optional<Slot<ModeType>>) Optional.EMPTY;
        }

        public static distance read(final JsonNode i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final distance ret = new distance();
            if (i.has("distance_type")) {
                ret.setDistanceType(IntentUtils.<ModeType>readSlot(i.get("distance_type"), ModeType.class));
            }
            return ret;
        }

        public static ObjectNode write(final distance o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (o.distance_type.isPresent()) {
                ret.set("distance_type", IntentUtils.<ModeType>writeSlot(o.distance_type.get()));
            }
            return ret;
        }

        public Optional<Slot<ModeType>> getDistanceType() {
            return this.distance_type;
        }

        public distance setDistanceType(final Slot<ModeType> distanceType) {
            this.distance_type = Optional.<Slot<ModeType>>of(distanceType);
            return this;
        }
    }

    /**
     * No slots: read ignores its input and write returns a new empty ObjectNode. congestion and
     * arrivalTime below follow the same shape.
     */
    public static class departureTime implements EntityType {
        public static departureTime read(final JsonNode i) {
            return new departureTime();
        }

        public static ObjectNode write(final departureTime o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Holds one optional PoiLocation slot under the key name, the same slot type as the outer
     * origin, destination and pass_point.
     */
    public static class count implements EntityType {
        private Optional<Slot<PoiLocation>> name;

        public count() {
            this.name = (Optional<Slot<PoiLocation>>) Optional.EMPTY;
        }

        public static count read(final JsonNode i) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final count ret = new count();
            if (i.has("name")) {
                ret.setName(IntentUtils.<PoiLocation>readSlot(i.get("name"), PoiLocation.class));
            }
            return ret;
        }

        public static ObjectNode write(final count o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
            if (o.name.isPresent()) {
                ret.set("name", IntentUtils.<PoiLocation>writeSlot(o.name.get()));
            }
            return ret;
        }

        public Optional<Slot<PoiLocation>> getName() {
            return this.name;
        }

        public count setName(final Slot<PoiLocation> name) {
            this.name = Optional.<Slot<PoiLocation>>of(name);
            return this;
        }
    }

    public static class congestion implements EntityType {
        public static congestion read(final JsonNode i) {
            return new congestion();
        }

        public static ObjectNode write(final congestion o) {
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
     * Slots are filled after the entity type is fixed, in the order origin, destination,
     * pass_point; keys not in i leave their slots EMPTY. JsonNode.has is true for an explicit JSON
     * null, so that value still reaches readSlot. Example: with origin and pass_point present,
     * getOrigin() and getPassPoint() are present and getDestination() is EMPTY.
     */
    public static TrafficConditionV2 read(final JsonNode i, final Optional<String> usage) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final TrafficConditionV2 ret = new TrafficConditionV2<>(IntentUtils.<EntityType>readEntityType(i, "TrafficConditionV2", usage));
        if (i.has("origin")) {
            ret.setOrigin(IntentUtils.<PoiLocation>readSlot(i.get("origin"), PoiLocation.class));
        }
        if (i.has("destination")) {
            ret.setDestination(IntentUtils.<PoiLocation>readSlot(i.get("destination"), PoiLocation.class));
        }
        if (i.has("pass_point")) {
            ret.setPassPoint(IntentUtils.<PoiLocation>readSlot(i.get("pass_point"), PoiLocation.class));
        }
        return ret;
    }

    public static JsonNode write(final TrafficConditionV2 o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Slot keys go into the object from writeEntityType, which must therefore be a
        // ObjectNode. The casts on get() are needed because o is a raw type.
        final ObjectNode ret = (ObjectNode) IntentUtils.<EntityType>writeEntityType(o.entity_type);
        // Only present slots produce keys, so an instance with no slots set writes just what
        // writeEntityType returned.
        if (o.origin.isPresent()) {
            ret.set("origin", IntentUtils.<PoiLocation>writeSlot((Slot<PoiLocation>) o.origin.get()));
        }
        if (o.destination.isPresent()) {
            ret.set("destination", IntentUtils.<PoiLocation>writeSlot((Slot<PoiLocation>) o.destination.get()));
        }
        if (o.pass_point.isPresent()) {
            ret.set("pass_point", IntentUtils.<PoiLocation>writeSlot((Slot<PoiLocation>) o.pass_point.get()));
        }
        return ret;
    }

    /**
     * IntentionEntity override returning the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * Returns the stored Optional itself; callers test isPresent before get, as write does.
     */
    public Optional<Slot<PoiLocation>> getDestination() {
        return this.destination;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return this.origin;
    }

    public Optional<Slot<PoiLocation>> getPassPoint() {
        return this.pass_point;
    }

    /**
     * Slot setters wrap the argument with Optional.of and return this for chaining. Nothing here
     * clears a slot back to EMPTY.
     */
    public TrafficConditionV2 setDestination(final Slot<PoiLocation> destination) {
        this.destination = Optional.<Slot<PoiLocation>>of(destination);
        return this;
    }

    /**
     * Stores the entity type directly, with no Optional wrapper, and returns this.
     */
    @Required
    public TrafficConditionV2 setEntityType(final T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public TrafficConditionV2 setOrigin(final Slot<PoiLocation> origin) {
        this.origin = Optional.<Slot<PoiLocation>>of(origin);
        return this;
    }

    public TrafficConditionV2 setPassPoint(final Slot<PoiLocation> passPoint) {
        this.pass_point = Optional.<Slot<PoiLocation>>of(passPoint);
        return this;
    }

    /**
     * String names used in JSON for the ModeType slots of timeCost, mode and distance. Each
     * constant pairs an id with a name equal to its constant name.
     */
    public enum ModeType {

        /**
         * Marked as Jackson's default for unknown values. It is also the first constant, which
         * find returns when no name matches.
         */
        @JsonEnumDefaultValue
        NaviPref(0, "NaviPref"),
        NaviDone(1, "NaviDone"),
        NaviWhole(2, "NaviWhole"),
        NaviLeft(3, "NaviLeft");

        private int id;
        private String name;

        ModeType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive scan comparing item.name with value. On no match it returns
         * values()[0]; with four constants this is always NaviPref, never null. Example:
         * "NaviLeft" returns NaviLeft, while "navileft" or null match nothing (String.equals(null)
         * is false) and return NaviPref.
         */
        public static ModeType find(String value) {
            for (ModeType item : values()) {
                if (item.name.equals(value)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        /**
         * Alias for find in the string-to-enum direction, so unknown text maps to NaviPref rather
         * than failing.
         */
        public static ModeType read(String s) {
            return find(s);
        }

        /**
         * Returns the stored name, which equals the constant's name here. A null argument throws
         * NullPointerException.
         */
        public static String write(ModeType o) {
            return o.getName();
        }

        /**
         * The id is not used by this enum's read or write; it runs 0 to 3 in declaration order.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
