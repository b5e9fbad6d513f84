/*
 * Maps a navigation-map intent entity to and from Jackson JSON trees. The generic NavigationMap
 * holds an entity type plus three optional string slots. Its static read first gets the entity
 * type from IntentUtils.readEntityType under the name "NavigationMap", then fills each slot whose
 * key is present. Its write does the reverse, adding slots onto the node that
 * IntentUtils.writeEntityType returns. The nested classes are EntityType implementations, each
 * with its own static read and write that copy a few optional slots between a JsonNode and a
 * freshly created ObjectNode. Every slot field starts as Optional.EMPTY, and only its setter fills
 * it, so an absent key in JSON and an empty slot in the object match in both directions.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * T is the entity type object that entityType() returns, and the second type argument of
 * IntentionEntity is fixed to general. The setters return this for chaining but with the raw type,
 * so a chained call loses T.
 */
public class NavigationMap<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Optional.EMPTY holds no value, so giving it the slot's element type through an unchecked
     * cast cannot put a wrong-typed value in the field.
     */
    private Optional<Slot<String>> mode = (Optional<Slot<String>>) Optional.EMPTY;
    private Optional<Slot<String>> attribute_value = (Optional<Slot<String>>) Optional.EMPTY;
    private Optional<Slot<String>> app = (Optional<Slot<String>>) Optional.EMPTY;
    /**
     * Stays null after the no-argument constructor until setEntityType is called, and entityType()
     * and getEntityType() return null until then.
     */
    @Required
    private T entity_type;

    public NavigationMap() {
    }

    public NavigationMap(T entity_type) {
        this.entity_type = entity_type;
    }

    public static NavigationMap read(JsonNode data, Optional<String> defaultGroupName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The entity type is read first from the whole node, with "NavigationMap" and
        // defaultGroupName passed on. Any exception it throws ends read before a slot is looked
        // at.
        NavigationMap entity = new NavigationMap<>(IntentUtils.readEntityType(data, "NavigationMap", defaultGroupName));

        // has() is true for a key whose value is JSON null, so such a key is still passed to
        // readSlot, while a missing key leaves the slot Optional.EMPTY. The three checks are
        // independent, so any subset of mode, attribute_value and app may end up filled.
        if (data.has("mode")) {
            entity.setMode(IntentUtils.readSlot(data.get("mode"), String.class));
        }

        if (data.has("attribute_value")) {
            entity.setAttributeValue(IntentUtils.readSlot(data.get("attribute_value"), String.class));
        }

        if (data.has("app")) {
            entity.setApp(IntentUtils.readSlot(data.get("app"), String.class));
        }

        // Every present known key has been copied into a slot and every absent one left empty.
        // Other keys in data are not looked at here.
        return entity;
    }

    /**
     * The writeEntityType result is cast to ObjectNode so the slot keys can be added next to the
     * entity-type fields; a result that is not a ObjectNode throws ClassCastException. Empty slots
     * are left out, not written as null, so reading this output back sees them as absent.
     */
    public static JsonNode write(NavigationMap entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        // Slots are added in the order mode, attribute_value, app, after whatever keys
        // writeEntityType produced. ObjectNode.set replaces an existing key of the same name, so a
        // slot overwrites an entity-type field that uses the same key.
        if (entity.mode.isPresent()) {
            // entity is a raw NavigationMap, so its fields erase to a raw Optional and get()
            // returns Object. The (Slot) cast is what lets writeSlot be called. The nested classes
            // are not generic and need no such cast.
            res.set("mode", IntentUtils.writeSlot((Slot) entity.mode.get()));
        }

        if (entity.attribute_value.isPresent()) {
            res.set("attribute_value", IntentUtils.writeSlot((Slot) entity.attribute_value.get()));
        }

        if (entity.app.isPresent()) {
            res.set("app", IntentUtils.writeSlot((Slot) entity.app.get()));
        }

        return res;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getApp() {
        return app;
    }

    public Optional<Slot<String>> getAttributeValue() {
        return attribute_value;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    public Optional<Slot<String>> getMode() {
        return mode;
    }

    /**
     * Each setter wraps its argument with Optional.of, replacing any earlier value, and returns
     * this as a raw NavigationMap so that calls can be chained.
     */
    public NavigationMap setApp(Slot<String> app) {
        this.app = Optional.of(app);
        return this;
    }

    public NavigationMap setAttributeValue(Slot<String> attribute_value) {
        this.attribute_value = Optional.of(attribute_value);
        return this;
    }

    /**
     * Replaces the type given to the constructor or set by read. Nothing here checks it against
     * the slots already set.
     */
    @Required
    public NavigationMap setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public NavigationMap setMode(Slot<String> mode) {
        this.mode = Optional.of(mode);
        return this;
    }

    /**
     * Entity type with one optional datetime slot, read as Miai.Datetime. With the slot empty,
     * write returns an empty object {}.
     */
    public static class workTime implements EntityType {
        private Optional<Slot<Miai.Datetime>> datetime = (Optional<Slot<Miai.Datetime>>) Optional.EMPTY;

        public static workTime read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            workTime entity = new workTime();

            // readSlot is given Miai.Datetime.class, so the slot content is built as that type
            // rather than as a string.
            if (data.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(data.get("datetime"), Miai.Datetime.class));
            }

            return entity;
        }

        public static ObjectNode write(workTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The node is built fresh from the shared objectMapper. Unlike the outer write, no
            // entity-type fields come before the slot.
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.datetime.isPresent()) {
                res.set("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }

            return res;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public workTime setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }
    }

    /**
     * Entity type carrying only a string slot, stored under the JSON key "mode" in both read and
     * write.
     */
    public static class view implements EntityType {
        private Optional<Slot<String>> mode = (Optional<Slot<String>>) Optional.EMPTY;

        public static view read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            view entity = new view();

            if (data.has("mode")) {
                entity.setMode(IntentUtils.readSlot(data.get("mode"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(view entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.mode.isPresent()) {
                res.set("mode", IntentUtils.writeSlot(entity.mode.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getMode() {
            return mode;
        }

        public view setMode(Slot<String> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }

    /**
     * The sign_location slot is read with SignLocation.class, so its value is a SignLocation
     * object and not a string.
     */
    public static class offlineMap implements EntityType {
        private Optional<Slot<SignLocation>> sign_location = (Optional<Slot<SignLocation>>) Optional.EMPTY;

        public static offlineMap read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            offlineMap entity = new offlineMap();

            if (data.has("sign_location")) {
                entity.setSignLocation(IntentUtils.readSlot(data.get("sign_location"), SignLocation.class));
            }

            return entity;
        }

        public static ObjectNode write(offlineMap entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.sign_location.isPresent()) {
                res.set("sign_location", IntentUtils.writeSlot(entity.sign_location.get()));
            }

            return res;
        }

        public Optional<Slot<SignLocation>> getSignLocation() {
            return sign_location;
        }

        public offlineMap setSignLocation(Slot<SignLocation> sign_location) {
            this.sign_location = Optional.of(sign_location);
            return this;
        }
    }

    /**
     * Shares its name with the outer field mode. In entity.mode the name follows a variable, so
     * Java reads it as the field and the two do not clash. Its single slot lives under the key
     * "value", not "mode".
     */
    public static class mode implements EntityType {
        private Optional<Slot<String>> value = (Optional<Slot<String>>) Optional.EMPTY;

        public static mode read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mode entity = new mode();

            if (data.has("value")) {
                entity.setValue(IntentUtils.readSlot(data.get("value"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(mode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.value.isPresent()) {
                res.set("value", IntentUtils.writeSlot(entity.value.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getValue() {
            return value;
        }

        public mode setValue(Slot<String> value) {
            this.value = Optional.of(value);
            return this;
        }
    }

    /**
     * Holds four independent string slots. read fills whichever of address_type, destination,
     * relative_loc and tag are present. write emits them in that order, skipping empty ones, so an
     * input with none of the keys round-trips to an empty object.
     */
    public static class mapAddress implements EntityType {
        private Optional<Slot<String>> address_type = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> destination = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> relative_loc = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> tag = (Optional<Slot<String>>) Optional.EMPTY;

        public static mapAddress read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mapAddress entity = new mapAddress();

            if (data.has("address_type")) {
                entity.setAddressType(IntentUtils.readSlot(data.get("address_type"), String.class));
            }

            if (data.has("destination")) {
                entity.setDestination(IntentUtils.readSlot(data.get("destination"), String.class));
            }

            if (data.has("relative_loc")) {
                entity.setRelativeLoc(IntentUtils.readSlot(data.get("relative_loc"), String.class));
            }

            if (data.has("tag")) {
                entity.setTag(IntentUtils.readSlot(data.get("tag"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(mapAddress entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.address_type.isPresent()) {
                res.set("address_type", IntentUtils.writeSlot(entity.address_type.get()));
            }

            if (entity.destination.isPresent()) {
                res.set("destination", IntentUtils.writeSlot(entity.destination.get()));
            }

            if (entity.relative_loc.isPresent()) {
                res.set("relative_loc", IntentUtils.writeSlot(entity.relative_loc.get()));
            }

            if (entity.tag.isPresent()) {
                res.set("tag", IntentUtils.writeSlot(entity.tag.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getAddressType() {
            return address_type;
        }

        public Optional<Slot<String>> getDestination() {
            return destination;
        }

        public Optional<Slot<String>> getRelativeLoc() {
            return relative_loc;
        }

        public Optional<Slot<String>> getTag() {
            return tag;
        }

        public mapAddress setAddressType(Slot<String> address_type) {
            this.address_type = Optional.of(address_type);
            return this;
        }

        public mapAddress setDestination(Slot<String> destination) {
            this.destination = Optional.of(destination);
            return this;
        }

        public mapAddress setRelativeLoc(Slot<String> relative_loc) {
            this.relative_loc = Optional.of(relative_loc);
            return this;
        }

        public mapAddress setTag(Slot<String> tag) {
            this.tag = Optional.of(tag);
            return this;
        }
    }

    /**
     * Same shape as drivingMode and companyAddress: one string slot under the key "name".
     */
    public static class homeAddress implements EntityType {
        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public static homeAddress read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            homeAddress entity = new homeAddress();

            if (data.has("name")) {
                entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(homeAddress entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                res.set("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public homeAddress setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * One string slot under "name", read only when the key exists.
     */
    public static class drivingMode implements EntityType {
        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public static drivingMode read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            drivingMode entity = new drivingMode();

            if (data.has("name")) {
                entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(drivingMode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                res.set("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public drivingMode setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * One string slot under "name", handled exactly as in homeAddress.
     */
    public static class companyAddress implements EntityType {
        private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

        public static companyAddress read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            companyAddress entity = new companyAddress();

            if (data.has("name")) {
                entity.setName(IntentUtils.readSlot(data.get("name"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(companyAddress entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.name.isPresent()) {
                res.set("name", IntentUtils.writeSlot(entity.name.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getName() {
            return name;
        }

        public companyAddress setName(Slot<String> name) {
            this.name = Optional.of(name);
            return this;
        }
    }

    /**
     * Has no slots. read never touches data, so even a null argument gives a new backToNavi, and
     * write always returns a new empty ObjectNode. Neither method declares the reflection
     * exceptions that the other read and write methods do.
     */
    public static class backToNavi implements EntityType {

        public static backToNavi read(JsonNode data) {
            return new backToNavi();
        }

        public static ObjectNode write(backToNavi entity) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Here destination is a plain string slot under the key "destination".
     */
    public static class collectLocation implements EntityType {
        private Optional<Slot<String>> destination = (Optional<Slot<String>>) Optional.EMPTY;

        public static collectLocation read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            collectLocation entity = new collectLocation();

            if (data.has("destination")) {
                entity.setDestination(IntentUtils.readSlot(data.get("destination"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(collectLocation entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.destination.isPresent()) {
                res.set("destination", IntentUtils.writeSlot(entity.destination.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getDestination() {
            return destination;
        }

        public collectLocation setDestination(Slot<String> destination) {
            this.destination = Optional.of(destination);
            return this;
        }
    }

    /**
     * Same layout as workTime: one Miai.Datetime slot under "datetime".
     */
    public static class closingTime implements EntityType {
        private Optional<Slot<Miai.Datetime>> datetime = (Optional<Slot<Miai.Datetime>>) Optional.EMPTY;

        public static closingTime read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            closingTime entity = new closingTime();

            if (data.has("datetime")) {
                entity.setDatetime(IntentUtils.readSlot(data.get("datetime"), Miai.Datetime.class));
            }

            return entity;
        }

        public static ObjectNode write(closingTime entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.datetime.isPresent()) {
                res.set("datetime", IntentUtils.writeSlot(entity.datetime.get()));
            }

            return res;
        }

        public Optional<Slot<Miai.Datetime>> getDatetime() {
            return datetime;
        }

        public closingTime setDatetime(Slot<Miai.Datetime> datetime) {
            this.datetime = Optional.of(datetime);
            return this;
        }
    }

    /**
     * One string slot under "mode", read and written the same way as in view.
     */
    public static class broadcastMode implements EntityType {
        private Optional<Slot<String>> mode = (Optional<Slot<String>>) Optional.EMPTY;

        public static broadcastMode read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            broadcastMode entity = new broadcastMode();

            if (data.has("mode")) {
                entity.setMode(IntentUtils.readSlot(data.get("mode"), String.class));
            }

            return entity;
        }

        public static ObjectNode write(broadcastMode entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode res = IntentUtils.objectMapper.createObjectNode();

            if (entity.mode.isPresent()) {
                res.set("mode", IntentUtils.writeSlot(entity.mode.get()));
            }

            return res;
        }

        public Optional<Slot<String>> getMode() {
            return mode;
        }

        public broadcastMode setMode(Slot<String> mode) {
            this.mode = Optional.of(mode);
            return this;
        }
    }
}
