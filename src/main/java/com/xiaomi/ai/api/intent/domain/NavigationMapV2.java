/*
 * Maps a second navigation-map entity to and from Jackson trees, following the same pattern as
 * NavigationMap but with typed slots. read gets the entity type through IntentUtils.readEntityType
 * under the name "NavigationMapV2", then fills the app slot as a NavigationV2.MapAppType if the
 * key is present. write adds that slot, when set, to the node that writeEntityType returns. The
 * two nested EntityType classes carry address data as NavigationV2.AddressType and PoiLocation
 * slots instead of plain strings.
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

public class NavigationMapV2<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts as the shared empty Optional, and only setApp fills it, whether called directly or
     * from read.
     */
    private Optional<Slot<NavigationV2.MapAppType>> app = (Optional<Slot<NavigationV2.MapAppType>>) Optional.EMPTY;
    /**
     * Null after the no-argument constructor until setEntityType runs.
     */
    @Required
    private T entity_type;

    public NavigationMapV2() {
    }

    public NavigationMapV2(T entity_type) {
        this.entity_type = entity_type;
    }

    public static NavigationMapV2 read(JsonNode data, Optional<String> defaultGroupName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // An exception from readEntityType stops read before app is examined. A key present with
        // JSON null still reaches readSlot, because has() counts it.
        NavigationMapV2 entity = new NavigationMapV2<>(IntentUtils.readEntityType(data, "NavigationMapV2", defaultGroupName));

        if (data.has("app")) {
            entity.setApp(IntentUtils.readSlot(data.get("app"), NavigationV2.MapAppType.class));
        }

        return entity;
    }

    public static JsonNode write(NavigationMapV2 entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The writeEntityType result must be a ObjectNode or the cast throws. The (Slot) cast
        // below is needed because the raw parameter erases app to a raw Optional whose get()
        // returns Object.
        ObjectNode res = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);

        if (entity.app.isPresent()) {
            res.set("app", IntentUtils.writeSlot((Slot) entity.app.get()));
        }

        return res;
    }

    /**
     * Unlike the string-only mapAddress in NavigationMap, this one has no relative_loc or tag.
     * address_type is read as NavigationV2.AddressType and destination as PoiLocation, each only
     * when its key exists, and write emits address_type first, then destination.
     */
    public static class mapAddress implements EntityType {
        private Optional<Slot<NavigationV2.AddressType>> address_type = (Optional<Slot<NavigationV2.AddressType>>) Optional.EMPTY;
        private Optional<Slot<PoiLocation>> destination = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

        public static mapAddress read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            mapAddress entity = new mapAddress();

            if (data.has("address_type")) {
                entity.setAddressType(IntentUtils.readSlot(data.get("address_type"), NavigationV2.AddressType.class));
            }

            if (data.has("destination")) {
                entity.setDestination(IntentUtils.readSlot(data.get("destination"), PoiLocation.class));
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

            return res;
        }

        public Optional<Slot<NavigationV2.AddressType>> getAddressType() {
            return address_type;
        }

        public Optional<Slot<PoiLocation>> getDestination() {
            return destination;
        }

        public mapAddress setAddressType(Slot<NavigationV2.AddressType> address_type) {
            this.address_type = Optional.of(address_type);
            return this;
        }

        public mapAddress setDestination(Slot<PoiLocation> destination) {
            this.destination = Optional.of(destination);
            return this;
        }
    }

    /**
     * destination is a PoiLocation slot. With no destination set, write returns an empty object.
     */
    public static class collectLocation implements EntityType {
        private Optional<Slot<PoiLocation>> destination = (Optional<Slot<PoiLocation>>) Optional.EMPTY;

        public static collectLocation read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            collectLocation entity = new collectLocation();

            if (data.has("destination")) {
                entity.setDestination(IntentUtils.readSlot(data.get("destination"), PoiLocation.class));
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

        public Optional<Slot<PoiLocation>> getDestination() {
            return destination;
        }

        public collectLocation setDestination(Slot<PoiLocation> destination) {
            this.destination = Optional.of(destination);
            return this;
        }
    }

    @Override
    public T entityType() {
        return entity_type;
    }

    public Optional<Slot<NavigationV2.MapAppType>> getApp() {
        return app;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Wraps the slot with Optional.of, replacing any earlier app, and returns this as a raw
     * NavigationMapV2 for chaining.
     */
    public NavigationMapV2 setApp(Slot<NavigationV2.MapAppType> app) {
        this.app = Optional.of(app);
        return this;
    }

    /**
     * Replaces the type from the constructor or from read. Nothing checks it against app.
     */
    @Required
    public NavigationMapV2 setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }
}
