/*
 * Holds a navigation intent, made of a typed entity plus slots, and converts it to and from
 * Jackson JSON trees. The static read builds the entity type from the incoming node first. It then
 * fills the required direct_mode slot and each optional slot whose key is present. write reverses
 * this: it starts from the node produced for the entity type, then adds direct_mode and each
 * present optional slot. The nested EntityType classes each carry their own read and write over
 * the slots they hold, and the nested enums map between constants and their string names.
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

/**
 * T fixes the kind of entity carried, while the second type argument of IntentionEntity is always
 * general for this class.
 */
public class NavigationV2<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Required both by the annotation and by read, which reads it without a has check.
     */
    @Required
    private Slot<DirectMode> direct_mode;

    @Required
    private T entity_type;

    /**
     * Optional slots start as the shared EMPTY value cast to the field's type. A setter replaces
     * it with Optional.of(slot), and no method in the class sets it back to EMPTY, so an absent
     * slot stays absent through read and write.
     */
    private Optional<Slot<PoiLocation>> destination = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

    private Optional<Slot<PoiLocation>> origin = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

    private Optional<Slot<Route>> route = (Optional<Slot<Route>>) Optional.EMPTY;

    private Optional<Slot<PoiLocation>> pass_point = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

    private Optional<Slot<MapFeature>> features = (Optional<Slot<MapFeature>>) Optional.EMPTY;

    private Optional<Slot<MapAppType>> app = (Optional<Slot<MapAppType>>) Optional.EMPTY;

    /**
     * Leaves entity_type and direct_mode null, so both must be set before write, which hands them
     * straight to writeEntityType and writeSlot.
     */
    public NavigationV2() {
    }

    /**
     * direct_mode stays null here until setDirectMode runs.
     */
    public NavigationV2(T entityType) {
        this.entity_type = entityType;
    }

    public NavigationV2(T entityType, Slot<DirectMode> directMode) {
        this.entity_type = entityType;
        this.direct_mode = directMode;
    }

    /**
     * The whole node goes both to readEntityType, together with the name "NavigationV2" and the
     * caller's entityType, and to the slot lookups below. The result is a raw NavigationV2, so
     * callers get no T.
     */
    public static NavigationV2 read(JsonNode data, Optional<String> entityType) throws
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        NavigationV2 obj = new NavigationV2<>(IntentUtils.readEntityType(data, "NavigationV2", entityType));
        // There is no has check here: when the key is missing, Jackson's get returns null and that
        // null is what readSlot receives.
        obj.setDirectMode(IntentUtils.readSlot(data.get("direct_mode"), DirectMode.class));
        // Each optional slot is read only when its key exists. has is also true for a key whose
        // value is JSON null, in which case a NullNode reaches readSlot.
        if (data.has("destination")) {
            obj.setDestination(IntentUtils.readSlot(data.get("destination"), PoiLocation.class));
        }
        if (data.has("origin")) {
            obj.setOrigin(IntentUtils.readSlot(data.get("origin"), PoiLocation.class));
        }
        if (data.has("pass_point")) {
            obj.setPassPoint(IntentUtils.readSlot(data.get("pass_point"), PoiLocation.class));
        }
        if (data.has("route")) {
            obj.setRoute(IntentUtils.readSlot(data.get("route"), Route.class));
        }
        if (data.has("app")) {
            obj.setApp(IntentUtils.readSlot(data.get("app"), MapAppType.class));
        }
        if (data.has("features")) {
            obj.setFeatures(IntentUtils.readSlot(data.get("features"), MapFeature.class));
        }
        return obj;
    }

    /**
     * Builds the form that read accepts. Keys from the entity type come first, then direct_mode,
     * then the present optional slots in the order destination, origin, pass_point, route, app,
     * features. ObjectNode keeps insertion order, so the output follows that order.
     */
    public static JsonNode write(NavigationV2 obj) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if writeEntityType returns anything other than an
        // ObjectNode.
        ObjectNode data = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // ObjectNode.set replaces any value already stored under the key, so if the entity-type
        // node already holds a key with one of these names, the intent's slot overwrites it.
        data.set("direct_mode", IntentUtils.writeSlot(obj.direct_mode));
        // Empty optional slots are skipped rather than written as null. This matches read, which
        // leaves a slot EMPTY when its key is absent, so {"direct_mode":...} round-trips with all
        // six optional slots still EMPTY.
        if (obj.destination.isPresent()) {
            // Because obj is a raw NavigationV2, its fields are seen as raw Optional and get()
            // returns Object, hence the cast back to the slot type before writeSlot.
            data.set("destination", IntentUtils.writeSlot((Slot<PoiLocation>) obj.destination.get()));
        }
        if (obj.origin.isPresent()) {
            data.set("origin", IntentUtils.writeSlot((Slot<PoiLocation>) obj.origin.get()));
        }
        if (obj.pass_point.isPresent()) {
            data.set("pass_point", IntentUtils.writeSlot((Slot<PoiLocation>) obj.pass_point.get()));
        }
        if (obj.route.isPresent()) {
            data.set("route", IntentUtils.writeSlot((Slot<Route>) obj.route.get()));
        }
        if (obj.app.isPresent()) {
            data.set("app", IntentUtils.writeSlot((Slot<MapAppType>) obj.app.get()));
        }
        if (obj.features.isPresent()) {
            data.set("features", IntentUtils.writeSlot((Slot<MapFeature>) obj.features.get()));
        }
        return data;
    }

    /**
     * Entity type with no slots. read ignores its argument and write starts from objectMapper.createObjectNode().
     * Only the type itself survives a round trip; any other content of data is dropped.
     */
    public static class vehicleViolation implements EntityType {

        public vehicleViolation() {
        }

        public static vehicleViolation read(JsonNode data) {
            return new vehicleViolation();
        }

        public static ObjectNode write(vehicleViolation obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Like vehicleViolation, this holds no slots: read ignores data and write returns a fresh
     * empty ObjectNode. overSpeed, originLocation, origin, guide, electricity, backToLastNavi and
     * alongPoint share the same shape.
     */
    public static class speed implements EntityType {

        public speed() {
        }

        public static speed read(JsonNode data) {
            return new speed();
        }

        public static ObjectNode write(speed obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with one optional PoiLocation slot under the key name. It is read and written
     * the same way the outer class handles its optional slots.
     */
    public static class routePoint implements EntityType {

        private Optional<Slot<PoiLocation>> name = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

        public routePoint() {
        }

        public static routePoint read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            routePoint obj = new routePoint();
            // A missing name key leaves name EMPTY, and write then emits an empty object, so {}
            // reads back as a routePoint with no name and writes back as {}.
            if (data.has("name")) {
                obj.setName(IntentUtils.readSlot(data.get("name"), PoiLocation.class));
            }
            return obj;
        }

        public static ObjectNode write(routePoint obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.name.isPresent()) {
                data.set("name", IntentUtils.writeSlot((Slot<PoiLocation>) obj.name.get()));
            }
            return data;
        }

        public Optional<Slot<PoiLocation>> getName() {
            return this.name;
        }

        public routePoint setName(Slot<PoiLocation> slot) {
            this.name = Optional.of(slot);
            return this;
        }
    }

    /**
     * Entity type with an optional Route slot under the key route, the same key the outer class
     * uses for its own route slot. The two are separate fields on separate objects.
     */
    public static class route implements EntityType {

        private Optional<Slot<Route>> route = (Optional<Slot<Route>>) Optional.EMPTY;

        public route() {
        }

        public static route read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            route obj = new route();
            // Only the key route is looked at, and any other keys in data are ignored.
            if (data.has("route")) {
                obj.setRoute(IntentUtils.readSlot(data.get("route"), Route.class));
            }
            return obj;
        }

        public static ObjectNode write(route obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            if (obj.route.isPresent()) {
                data.set("route", IntentUtils.writeSlot((Slot<Route>) obj.route.get()));
            }
            return data;
        }

        public Optional<Slot<Route>> getRoute() {
            return this.route;
        }

        public route setRoute(Slot<Route> slot) {
            this.route = Optional.of(slot);
            return this;
        }
    }

    public static class overSpeed implements EntityType {

        public overSpeed() {
        }

        public static overSpeed read(JsonNode data) {
            return new overSpeed();
        }

        public static ObjectNode write(overSpeed obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class originLocation implements EntityType {

        public originLocation() {
        }

        public static originLocation read(JsonNode data) {
            return new originLocation();
        }

        public static ObjectNode write(originLocation obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Slot-less entity type. As a nested class it coexists with the outer field named origin, and
     * the two are unrelated.
     */
    public static class origin implements EntityType {

        public origin() {
        }

        public static origin read(JsonNode data) {
            return new origin();
        }

        public static ObjectNode write(origin obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class guide implements EntityType {

        public guide() {
        }

        public static guide read(JsonNode data) {
            return new guide();
        }

        public static ObjectNode write(guide obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class electricity implements EntityType {

        public electricity() {
        }

        public static electricity read(JsonNode data) {
            return new electricity();
        }

        public static ObjectNode write(electricity obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Entity type with two optional PoiLocation slots, source and target, each read and written
     * under its own key independently. Either, both or neither may be present: {"target":...}
     * yields source EMPTY and target set.
     */
    public static class destination implements EntityType {

        private Optional<Slot<PoiLocation>> source = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

        private Optional<Slot<PoiLocation>> target = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

        public destination() {
        }

        public static destination read(JsonNode data) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            destination obj = new destination();
            if (data.has("source")) {
                obj.setSource(IntentUtils.readSlot(data.get("source"),
                        PoiLocation.class));
            }
            if (data.has("target")) {
                obj.setTarget(IntentUtils.readSlot(data.get("target"),
                        PoiLocation.class));
            }
            return obj;
        }

        public static ObjectNode write(destination obj) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            ObjectNode data = IntentUtils.objectMapper.createObjectNode();
            // source is emitted before target, and either block is skipped on its own when that
            // slot is EMPTY.
            if (obj.source.isPresent()) {
                data.set("source", IntentUtils.writeSlot((Slot<PoiLocation>) obj.source.get()));
            }
            if (obj.target.isPresent()) {
                data.set("target", IntentUtils.writeSlot((Slot<PoiLocation>) obj.target.get()));
            }
            return data;
        }

        public Optional<Slot<PoiLocation>> getSource() {
            return this.source;
        }

        public Optional<Slot<PoiLocation>> getTarget() {
            return this.target;
        }

        public destination setSource(Slot<PoiLocation> slot) {
            this.source = Optional.of(slot);
            return this;
        }

        public destination setTarget(Slot<PoiLocation> slot) {
            this.target = Optional.of(slot);
            return this;
        }
    }

    public static class backToLastNavi implements EntityType {

        public backToLastNavi() {
        }

        public static backToLastNavi read(JsonNode data) {
            return new backToLastNavi();
        }

        public static ObjectNode write(backToLastNavi obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class alongPoint implements EntityType {

        public alongPoint() {
        }

        public static alongPoint read(JsonNode data) {
            return new alongPoint();
        }

        public static ObjectNode write(alongPoint obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Constants each paired with an int id and a string name. The name is the JSON form used by
     * read, write and find, and the ids equal declaration positions 0 to 5.
     */
    public enum DirectMode {
        /**
         * Marks Driving, the same constant find falls back to, so Jackson's unknown-value default
         * (when that deserialization feature is enabled) and find agree.
         */
        @JsonEnumDefaultValue
        Driving(0, "Driving"),
        Walking(1, "Walking"),
        Riding(2, "Riding"),
        Transit(3, "Transit"),
        Taxi(4, "Taxi"),
        Other(5, "Other");

        private int id;

        private String name;

        DirectMode(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * A plain alias for find, so it shares its fallback.
         */
        public static DirectMode read(String name) {
            return find(name);
        }

        public static String write(DirectMode obj) {
            return obj.getName();
        }

        // Unknown names fall back to the first constant.
        public static DirectMode find(String name) {
            // Matching is exact and case sensitive on the name field, so find("walking") passes
            // all six constants and returns Driving. A null name matches none, since equals(null)
            // is false, and also yields Driving.
            for (DirectMode value : DirectMode.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            // values() holds six entries here, so this returns Driving. Each values() call builds
            // a fresh array.
            return DirectMode.values().length > 0 ? DirectMode.values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Same id/name scheme as DirectMode, with ids 0 to 12. Normal is both the Jackson default and
     * the find fallback.
     */
    public enum AddressType {
        @JsonEnumDefaultValue
        Normal(0, "Normal"),
        PoiTag(1, "PoiTag"),
        Home(2, "Home"),
        Company(3, "Company"),
        Here(4, "Here"),
        Favorite(5, "Favorite"),
        Region(6, "Region"),
        Destination(7, "Destination"),
        PassPoint(8, "PassPoint"),
        Road(9, "Road"),
        Origin(10, "Origin"),
        ForeignPoi(11, "ForeignPoi"),
        Screen(12, "Screen");

        private int id;

        private String name;

        AddressType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static AddressType read(String name) {
            return find(name);
        }

        public static String write(AddressType obj) {
            return obj.getName();
        }

        // Unknown names fall back to the first constant.
        public static AddressType find(String name) {
            // For example, find("Home") returns Home with id 2, while find("home") returns Normal.
            for (AddressType value : AddressType.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return AddressType.values().length > 0 ? AddressType.values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Value type of the app slot, with ids 0 to 3. Gaode is both the Jackson default and the find
     * fallback.
     */
    public enum MapAppType {
        @JsonEnumDefaultValue
        Gaode(0, "Gaode"),
        Baidu(1, "Baidu"),
        Tencent(2, "Tencent"),
        Other(3, "Other");

        private int id;

        private String name;

        MapAppType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static MapAppType read(String name) {
            return find(name);
        }

        public static String write(MapAppType obj) {
            return obj.getName();
        }

        // Unknown names fall back to the first constant.
        public static MapAppType find(String name) {
            // Each enum searches only its own constants, so find("Other") here returns
            // MapAppType.Other with id 3, not DirectMode.Other.
            for (MapAppType value : MapAppType.values()) {
                if (value.name.equals(name)) {
                    return value;
                }
            }
            return MapAppType.values().length > 0 ? MapAppType.values()[0] : null;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Returns the slot itself, not an Optional, and gives null when neither a constructor nor
     * setDirectMode has supplied one.
     */
    @Required
    public Slot<DirectMode> getDirectMode() {
        return this.direct_mode;
    }

    /**
     * Stores the slot as given, unwrapped, unlike the optional setters. It returns the raw type,
     * so chained calls lose T.
     */
    @Required
    public NavigationV2 setDirectMode(Slot<DirectMode> directMode) {
        this.direct_mode = directMode;
        return this;
    }

    /**
     * Returns the same field as entityType().
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public NavigationV2 setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    public Optional<Slot<PoiLocation>> getDestination() {
        return this.destination;
    }

    /**
     * Wraps the slot with Optional.of, which makes isPresent true so that write emits destination.
     * Calling it again replaces the earlier slot.
     */
    public NavigationV2 setDestination(Slot<PoiLocation> slot) {
        this.destination = Optional.of(slot);
        return this;
    }

    public Optional<Slot<PoiLocation>> getOrigin() {
        return this.origin;
    }

    public NavigationV2 setOrigin(Slot<PoiLocation> slot) {
        this.origin = Optional.of(slot);
        return this;
    }

    public Optional<Slot<Route>> getRoute() {
        return this.route;
    }

    public NavigationV2 setRoute(Slot<Route> slot) {
        this.route = Optional.of(slot);
        return this;
    }

    /**
     * The field and JSON key are pass_point, while the accessor pair is named PassPoint.
     */
    public Optional<Slot<PoiLocation>> getPassPoint() {
        return this.pass_point;
    }

    public NavigationV2 setPassPoint(Slot<PoiLocation> slot) {
        this.pass_point = Optional.of(slot);
        return this;
    }

    public Optional<Slot<MapFeature>> getFeatures() {
        return this.features;
    }

    /**
     * Stores the slot that write emits under the key features.
     */
    public NavigationV2 setFeatures(Slot<MapFeature> slot) {
        this.features = Optional.of(slot);
        return this;
    }

    public Optional<Slot<MapAppType>> getApp() {
        return this.app;
    }

    public NavigationV2 setApp(Slot<MapAppType> slot) {
        this.app = Optional.of(slot);
        return this;
    }

    /**
     * Override of the IntentionEntity accessor, returning the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }
}
