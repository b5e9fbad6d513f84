/*
 * Models an intent entity made of a required entity-type payload plus an optional status slot.
 * read has IntentUtils.readEntityType build the payload under the name "AutoKnowledge", then
 * attaches status only when the node has that key. write starts from the node written for the
 * payload and adds status to it only when present. The nested classes are the payload shapes:
 * autoPlate and legislation hold several independent optional slots, and entity holds one. Each
 * converts itself to and from a flat object node with a read and write pair that skips absent
 * keys.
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

public class AutoKnowledge<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * Starts as Optional.EMPTY, so an instance whose status was never set writes no status key;
     * setStatus is the only way to make it present.
     */
    private Optional<Slot<AutoStatus>> status = (Optional<Slot<AutoStatus>>) Optional.EMPTY;
    /**
     * Set through the constructor in read; write passes it to writeEntityType and builds on the
     * result.
     */
    @Required
    private T entity_type;

    /**
     * Leaves entity_type null until setEntityType is called, so entityType and getEntityType
     * return null until then.
     */
    public AutoKnowledge() {}

    public AutoKnowledge(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * The payload is read first and fixed through the constructor. The has check means a node
     * without status leaves the field empty instead of passing a null child to readSlot. Payload
     * and status both come from the same obj.
     */
    @SuppressWarnings("unchecked")
    public static AutoKnowledge read(JsonNode obj, Optional<String> path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AutoKnowledge instance = new AutoKnowledge(IntentUtils.readEntityType(obj, "AutoKnowledge", path));
        if (obj.has("status"))instance.setStatus(IntentUtils.readSlot(obj.get("status"), AutoStatus.class));
        return instance;
    }

    /**
     * Builds on the payload's node rather than a fresh one, so payload keys and status sit side by
     * side. The ObjectNode cast throws ClassCastException if writeEntityType returns another node
     * kind.
     */
    @SuppressWarnings("unchecked")
    public static JsonNode write(AutoKnowledge instance) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(instance.entity_type);
        if (instance.status.isPresent())json.set("status", IntentUtils.writeSlot((Slot) instance.status.get()));
        return json;
    }

    @Override
    public T entityType() {
        return (T) entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    /**
     * Returns the wrapper itself, so callers test isPresent before calling get.
     */
    public Optional<Slot<AutoStatus>> getStatus() {
        return status;
    }

    @SuppressWarnings("unchecked")
    @Required
    public AutoKnowledge setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    /**
     * Always wraps its argument, so status reports present afterwards. Neither setter in this
     * class can return status to empty.
     */
    @SuppressWarnings("unchecked")
    public AutoKnowledge setStatus(Slot<AutoStatus> status) {
        this.status = Optional.of(status);
        return this;
    }

    /**
     * Holds five independent optional slots: a String code plus province, city, district and
     * location values typed by Miai's nested classes. Each starts as Optional.EMPTY, and any
     * subset may be present.
     */
    public static class autoPlate implements EntityType {
        private Optional<Slot<String>> code = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<Miai.Province>> province = (Optional<Slot<Miai.Province>>) Optional.EMPTY;
        private Optional<Slot<Miai.City>> city = (Optional<Slot<Miai.City>>) Optional.EMPTY;
        private Optional<Slot<Miai.District>> district = (Optional<Slot<Miai.District>>) Optional.EMPTY;
        private Optional<Slot<Miai.Location>> location = (Optional<Slot<Miai.Location>>) Optional.EMPTY;

        /**
         * Checks each key separately. A node carrying only city, for example, yields an instance
         * where getCity is present and the other four getters stay empty. Each present child goes
         * to readSlot with its matching value class.
         */
        public static autoPlate read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            autoPlate instance = new autoPlate();
            if (obj.has("code"))instance.setCode(IntentUtils.readSlot(obj.get("code"), String.class));
            if (obj.has("province"))instance.setProvince(IntentUtils.readSlot(obj.get("province"), Miai.Province.class));
            if (obj.has("city"))instance.setCity(IntentUtils.readSlot(obj.get("city"), Miai.City.class));
            if (obj.has("district"))instance.setDistrict(IntentUtils.readSlot(obj.get("district"), Miai.District.class));
            if (obj.has("location"))instance.setLocation(IntentUtils.readSlot(obj.get("location"), Miai.Location.class));
            return instance;
        }

        /**
         * Mirrors read key by key in the order code, province, city, district, location. A key is
         * emitted only when its wrapper is present, so an instance with nothing set writes an
         * empty object.
         */
        public static ObjectNode write(autoPlate obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.code.isPresent())json.set("code", IntentUtils.writeSlot(obj.code.get()));
            if (obj.province.isPresent())json.set("province", IntentUtils.writeSlot(obj.province.get()));
            if (obj.city.isPresent())json.set("city", IntentUtils.writeSlot(obj.city.get()));
            if (obj.district.isPresent())json.set("district", IntentUtils.writeSlot(obj.district.get()));
            if (obj.location.isPresent())json.set("location", IntentUtils.writeSlot(obj.location.get()));
            return json;
        }

        /**
         * Getters return the wrappers directly; an empty wrapper means the key was absent from the
         * read node or was never set.
         */
        public Optional<Slot<Miai.City>> getCity() {
            return city;
        }

        public Optional<Slot<String>> getCode() {
            return code;
        }

        public Optional<Slot<Miai.District>> getDistrict() {
            return district;
        }

        public Optional<Slot<Miai.Location>> getLocation() {
            return location;
        }

        public Optional<Slot<Miai.Province>> getProvince() {
            return province;
        }

        /**
         * Each setter wraps its argument and returns this, so fields can be filled in a chain such
         * as setCode(...).setCity(...).
         */
        public autoPlate setCity(Slot<Miai.City> city) {
            this.city = Optional.of(city);
            return this;
        }

        public autoPlate setCode(Slot<String> code) {
            this.code = Optional.of(code);
            return this;
        }

        public autoPlate setDistrict(Slot<Miai.District> district) {
            this.district = Optional.of(district);
            return this;
        }

        public autoPlate setLocation(Slot<Miai.Location> location) {
            this.location = Optional.of(location);
            return this;
        }

        public autoPlate setProvince(Slot<Miai.Province> province) {
            this.province = Optional.of(province);
            return this;
        }
    }

    /**
     * Ten optional slots: nine typed String, and degree typed Miai.Fraction. All start empty and
     * are independent of each other.
     */
    public static class legislation implements EntityType {
        private Optional<Slot<String>> car_type = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> car_status = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> seat = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> road_type = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> road_condition = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> illegal_action = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> punish_type = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> goods = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<String>> injury_degree = (Optional<Slot<String>>) Optional.EMPTY;
        private Optional<Slot<Miai.Fraction>> degree = (Optional<Slot<Miai.Fraction>>) Optional.EMPTY;

        /**
         * JSON keys keep their snake_case form while setters use camel case, so road_condition
         * goes through setRoadCondition. Each key is tested with has before readSlot is called,
         * and degree is the only one read as Miai.Fraction rather than String.
         */
        public static legislation read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            legislation instance = new legislation();
            if (obj.has("car_type"))instance.setCarType(IntentUtils.readSlot(obj.get("car_type"), String.class));
            if (obj.has("car_status"))instance.setCarStatus(IntentUtils.readSlot(obj.get("car_status"), String.class));
            if (obj.has("seat"))instance.setSeat(IntentUtils.readSlot(obj.get("seat"), String.class));
            if (obj.has("road_type"))instance.setRoadType(IntentUtils.readSlot(obj.get("road_type"), String.class));
            if (obj.has("road_condition"))instance.setRoadCondition(IntentUtils.readSlot(obj.get("road_condition"), String.class));
            if (obj.has("illegal_action"))instance.setIllegalAction(IntentUtils.readSlot(obj.get("illegal_action"), String.class));
            if (obj.has("punish_type"))instance.setPunishType(IntentUtils.readSlot(obj.get("punish_type"), String.class));
            if (obj.has("goods"))instance.setGoods(IntentUtils.readSlot(obj.get("goods"), String.class));
            if (obj.has("injury_degree"))instance.setInjuryDegree(IntentUtils.readSlot(obj.get("injury_degree"), String.class));
            if (obj.has("degree"))instance.setDegree(IntentUtils.readSlot(obj.get("degree"), Miai.Fraction.class));
            return instance;
        }

        /**
         * Emits only present fields, in declaration order, under the same snake_case keys read
         * expects. An instance with nothing set writes an empty object.
         */
        public static ObjectNode write(legislation obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.car_type.isPresent())json.set("car_type", IntentUtils.writeSlot(obj.car_type.get()));
            if (obj.car_status.isPresent())json.set("car_status", IntentUtils.writeSlot(obj.car_status.get()));
            if (obj.seat.isPresent())json.set("seat", IntentUtils.writeSlot(obj.seat.get()));
            if (obj.road_type.isPresent())json.set("road_type", IntentUtils.writeSlot(obj.road_type.get()));
            if (obj.road_condition.isPresent())json.set("road_condition", IntentUtils.writeSlot(obj.road_condition.get()));
            if (obj.illegal_action.isPresent())json.set("illegal_action", IntentUtils.writeSlot(obj.illegal_action.get()));
            if (obj.punish_type.isPresent())json.set("punish_type", IntentUtils.writeSlot(obj.punish_type.get()));
            if (obj.goods.isPresent())json.set("goods", IntentUtils.writeSlot(obj.goods.get()));
            if (obj.injury_degree.isPresent())json.set("injury_degree", IntentUtils.writeSlot(obj.injury_degree.get()));
            if (obj.degree.isPresent())json.set("degree", IntentUtils.writeSlot(obj.degree.get()));
            return json;
        }

        /**
         * Getters hand back the wrappers as stored; a wrapper is present only for keys that read
         * found or setters filled.
         */
        public Optional<Slot<String>> getCarStatus() {
            return car_status;
        }

        public Optional<Slot<String>> getCarType() {
            return car_type;
        }

        public Optional<Slot<Miai.Fraction>> getDegree() {
            return degree;
        }

        public Optional<Slot<String>> getGoods() {
            return goods;
        }

        public Optional<Slot<String>> getIllegalAction() {
            return illegal_action;
        }

        public Optional<Slot<String>> getInjuryDegree() {
            return injury_degree;
        }

        public Optional<Slot<String>> getPunishType() {
            return punish_type;
        }

        public Optional<Slot<String>> getRoadCondition() {
            return road_condition;
        }

        public Optional<Slot<String>> getRoadType() {
            return road_type;
        }

        public Optional<Slot<String>> getSeat() {
            return seat;
        }

        /**
         * Each setter wraps its argument with Optional.of and returns this for chaining; none of
         * them can reset a field to empty.
         */
        public legislation setCarStatus(Slot<String> car_status) {
            this.car_status = Optional.of(car_status);
            return this;
        }

        public legislation setCarType(Slot<String> car_type) {
            this.car_type = Optional.of(car_type);
            return this;
        }

        public legislation setDegree(Slot<Miai.Fraction> degree) {
            this.degree = Optional.of(degree);
            return this;
        }

        public legislation setGoods(Slot<String> goods) {
            this.goods = Optional.of(goods);
            return this;
        }

        public legislation setIllegalAction(Slot<String> illegal_action) {
            this.illegal_action = Optional.of(illegal_action);
            return this;
        }

        public legislation setInjuryDegree(Slot<String> injury_degree) {
            this.injury_degree = Optional.of(injury_degree);
            return this;
        }

        public legislation setPunishType(Slot<String> punish_type) {
            this.punish_type = Optional.of(punish_type);
            return this;
        }

        public legislation setRoadCondition(Slot<String> road_condition) {
            this.road_condition = Optional.of(road_condition);
            return this;
        }

        public legislation setRoadType(Slot<String> road_type) {
            this.road_type = Optional.of(road_type);
            return this;
        }

        public legislation setSeat(Slot<String> seat) {
            this.seat = Optional.of(seat);
            return this;
        }
    }

    /**
     * A single optional entity_name slot, handled like the fields of autoPlate: tested with has on
     * read and emitted only when present on write.
     */
    public static class entity implements EntityType {
        private Optional<Slot<String>> entity_name = (Optional<Slot<String>>) Optional.EMPTY;

        /**
         * A node without entity_name yields an instance whose getEntityName is empty, and writing
         * that instance produces an empty object.
         */
        public static entity read(JsonNode obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            entity instance = new entity();
            if (obj.has("entity_name"))instance.setEntityName(IntentUtils.readSlot(obj.get("entity_name"), String.class));
            return instance;
        }

        public static ObjectNode write(entity obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.entity_name.isPresent())json.set("entity_name", IntentUtils.writeSlot(obj.entity_name.get()));
            return json;
        }

        public Optional<Slot<String>> getEntityName() {
            return entity_name;
        }

        public entity setEntityName(Slot<String> entity_name) {
            this.entity_name = Optional.of(entity_name);
            return this;
        }
    }
}
