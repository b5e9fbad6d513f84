/*
 * Models a cockpit-information intent: an entity type resolved at read time plus an optional
 * status slot typed AutoStatus, converted to and from Jackson trees. read obtains the entity type
 * from IntentUtils.readEntityType under the name "CockpitInfo", then copies status if it is
 * present. write builds the entity type's tree first and adds status to it. The four nested entity
 * types, information, buttonManipulate, telltale and buttonLocation, each read a flat JSON object
 * key by key into Optional slots and write back only the slots that are set, with each slot going
 * through IntentUtils.readSlot or writeSlot and the Java class given per key.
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

public class CockpitInfo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Entity type with one optional parameters slot, read as a plain String. An object without
     * that key reads to an instance whose getParameters is empty, and that instance writes back as
     * {}.
     */
    public static class information implements EntityType {

        /**
         * Returns a new instance even when parameters is absent, so callers test
         * getParameters().isPresent() rather than checking for null.
         */
        public static information read(JsonNode jsonData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            information t = new information();
            if (jsonData.has("parameters")) {
                t.setParameters(IntentUtils.readSlot(jsonData.get("parameters"), String.class));
            }

            return t;
        }

        /**
         * Builds a new empty ObjectNode from the shared IntentUtils.objectMapper and sets
         * parameters on it only when present.
         */
        public static ObjectNode write(information obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.parameters.isPresent()) {
                json.set("parameters", IntentUtils.writeSlot(obj.parameters.get()));
            }
            return json;
        }

        /**
         * Empty until setParameters runs; write tests this Optional, not the slot's contents, to
         * decide whether to emit the key.
         */
        private Optional<Slot<String>> parameters = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getParameters() {
            return parameters;
        }

        public information setParameters(Slot<String> parameters) {
            this.parameters = Optional.of(parameters);
            return this;
        }

    }

    /**
     * Entity type with four optional String slots: car_version, control, mention and action. read
     * checks each key on its own, so any subset may be present. For input {"action": a, "control":
     * c} only control and action are set, and write emits them as control then action, because it
     * adds keys in field order and ObjectNode keeps insertion order.
     */
    public static class buttonManipulate implements EntityType {

        public static buttonManipulate read(JsonNode jsonData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            buttonManipulate t = new buttonManipulate();
            if (jsonData.has("car_version")) {
                t.setCarVersion(IntentUtils.readSlot(jsonData.get("car_version"), String.class));
            }

            if (jsonData.has("control")) {
                t.setControl(IntentUtils.readSlot(jsonData.get("control"), String.class));
            }

            if (jsonData.has("mention")) {
                t.setMention(IntentUtils.readSlot(jsonData.get("mention"), String.class));
            }

            if (jsonData.has("action")) {
                t.setAction(IntentUtils.readSlot(jsonData.get("action"), String.class));
            }

            return t;
        }

        /**
         * Keys appear in the output in the order tested here, whatever order they had in the
         * input. JSON key names use underscores while the Java accessors use camel case, as with
         * car_version and setCarVersion.
         */
        public static ObjectNode write(buttonManipulate obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.car_version.isPresent()) {
                json.set("car_version", IntentUtils.writeSlot(obj.car_version.get()));
            }
            if (obj.control.isPresent()) {
                json.set("control", IntentUtils.writeSlot(obj.control.get()));
            }
            if (obj.mention.isPresent()) {
                json.set("mention", IntentUtils.writeSlot(obj.mention.get()));
            }
            if (obj.action.isPresent()) {
                json.set("action", IntentUtils.writeSlot(obj.action.get()));
            }
            return json;
        }

        /**
         * The field name matches the JSON key exactly; renaming the key means changing the has/get
         * lookup in read and the set call in write together.
         */
        private Optional<Slot<String>> car_version = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getCarVersion() {
            return car_version;
        }

        /**
         * Replaces any earlier value; returning this lets calls chain, for example new
         * buttonManipulate().setControl(c).setAction(a).
         */
        public buttonManipulate setCarVersion(Slot<String> car_version) {
            this.car_version = Optional.of(car_version);
            return this;
        }

        private Optional<Slot<String>> control = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getControl() {
            return control;
        }

        public buttonManipulate setControl(Slot<String> control) {
            this.control = Optional.of(control);
            return this;
        }

        private Optional<Slot<String>> mention = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getMention() {
            return mention;
        }

        public buttonManipulate setMention(Slot<String> mention) {
            this.mention = Optional.of(mention);
            return this;
        }

        private Optional<Slot<String>> action = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getAction() {
            return action;
        }

        public buttonManipulate setAction(Slot<String> action) {
            this.action = Optional.of(action);
            return this;
        }

    }

    /**
     * Entity type with eight optional slots of mixed types: ref, position, tags and signal as
     * String, order as Miai.Ordinal, color as Miai.Color, and reverse and use_client_signal as
     * Boolean. The class passed to readSlot for each key fixes the slot's value type, so the
     * getter's generic type and the read call must be kept in step.
     */
    public static class telltale implements EntityType {

        /**
         * Each of the eight keys is checked independently. An empty JSON object yields an instance
         * with all eight Optionals empty, which write turns back into {}.
         */
        public static telltale read(JsonNode jsonData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            telltale t = new telltale();
            if (jsonData.has("ref")) {
                t.setRef(IntentUtils.readSlot(jsonData.get("ref"), String.class));
            }

            if (jsonData.has("order")) {
                t.setOrder(IntentUtils.readSlot(jsonData.get("order"), com.xiaomi.ai.api.intent.slots.Miai.Ordinal.class));
            }

            if (jsonData.has("position")) {
                t.setPosition(IntentUtils.readSlot(jsonData.get("position"), String.class));
            }

            if (jsonData.has("reverse")) {
                t.setReverse(IntentUtils.readSlot(jsonData.get("reverse"), Boolean.class));
            }

            if (jsonData.has("color")) {
                t.setColor(IntentUtils.readSlot(jsonData.get("color"), com.xiaomi.ai.api.intent.slots.Miai.Color.class));
            }

            if (jsonData.has("tags")) {
                t.setTags(IntentUtils.readSlot(jsonData.get("tags"), String.class));
            }

            if (jsonData.has("signal")) {
                t.setSignal(IntentUtils.readSlot(jsonData.get("signal"), String.class));
            }

            if (jsonData.has("use_client_signal")) {
                t.setUseClientSignal(IntentUtils.readSlot(jsonData.get("use_client_signal"), Boolean.class));
            }

            return t;
        }

        /**
         * Emits keys in the fixed order ref, order, position, reverse, color, tags, signal,
         * use_client_signal, skipping each one whose Optional is empty.
         */
        public static ObjectNode write(telltale obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.ref.isPresent()) {
                json.set("ref", IntentUtils.writeSlot(obj.ref.get()));
            }
            if (obj.order.isPresent()) {
                json.set("order", IntentUtils.writeSlot(obj.order.get()));
            }
            if (obj.position.isPresent()) {
                json.set("position", IntentUtils.writeSlot(obj.position.get()));
            }
            if (obj.reverse.isPresent()) {
                json.set("reverse", IntentUtils.writeSlot(obj.reverse.get()));
            }
            if (obj.color.isPresent()) {
                json.set("color", IntentUtils.writeSlot(obj.color.get()));
            }
            if (obj.tags.isPresent()) {
                json.set("tags", IntentUtils.writeSlot(obj.tags.get()));
            }
            if (obj.signal.isPresent()) {
                json.set("signal", IntentUtils.writeSlot(obj.signal.get()));
            }
            if (obj.use_client_signal.isPresent()) {
                json.set("use_client_signal", IntentUtils.writeSlot(obj.use_client_signal.get()));
            }
            return json;
        }

        private Optional<Slot<String>> ref = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getRef() {
            return ref;
        }

        public telltale setRef(Slot<String> ref) {
            this.ref = Optional.of(ref);
            return this;
        }

        /**
         * Holds a Miai.Ordinal rather than a number; read converts the order value through
         * readSlot with that class.
         */
        private Optional<Slot<Miai.Ordinal>> order = (Optional<Slot<Miai.Ordinal>>) Optional.EMPTY;

        public Optional<Slot<Miai.Ordinal>> getOrder() {
            return order;
        }

        public telltale setOrder(Slot<Miai.Ordinal> order) {
            this.order = Optional.of(order);
            return this;
        }

        private Optional<Slot<String>> position = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getPosition() {
            return position;
        }

        public telltale setPosition(Slot<String> position) {
            this.position = Optional.of(position);
            return this;
        }

        private Optional<Slot<Boolean>> reverse = (Optional<Slot<Boolean>>) Optional.EMPTY;

        public Optional<Slot<Boolean>> getReverse() {
            return reverse;
        }

        public telltale setReverse(Slot<Boolean> reverse) {
            this.reverse = Optional.of(reverse);
            return this;
        }

        private Optional<Slot<Miai.Color>> color = (Optional<Slot<Miai.Color>>) Optional.EMPTY;

        public Optional<Slot<Miai.Color>> getColor() {
            return color;
        }

        public telltale setColor(Slot<Miai.Color> color) {
            this.color = Optional.of(color);
            return this;
        }

        private Optional<Slot<String>> tags = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getTags() {
            return tags;
        }

        public telltale setTags(Slot<String> tags) {
            this.tags = Optional.of(tags);
            return this;
        }

        private Optional<Slot<String>> signal = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getSignal() {
            return signal;
        }

        public telltale setSignal(Slot<String> signal) {
            this.signal = Optional.of(signal);
            return this;
        }

        /**
         * The JSON key use_client_signal maps to getUseClientSignal and setUseClientSignal; read
         * parses it with Boolean.class.
         */
        private Optional<Slot<Boolean>> use_client_signal = (Optional<Slot<Boolean>>) Optional.EMPTY;

        public Optional<Slot<Boolean>> getUseClientSignal() {
            return use_client_signal;
        }

        public telltale setUseClientSignal(Slot<Boolean> use_client_signal) {
            this.use_client_signal = Optional.of(use_client_signal);
            return this;
        }

    }

    /**
     * Entity type with eight optional slots: car_version, control, type, mention, similar_query
     * and similar_source as String, similar_score as Float, and fuzzy as Boolean. It shares
     * car_version, control and mention with buttonManipulate, but the two classes keep separate
     * fields and separate read/write code, so a change to one key's handling must be made in both.
     */
    public static class buttonLocation implements EntityType {

        /**
         * Reads the keys in the same order write emits them. A key whose value is JSON null still
         * counts as present to has, so its slot is set from whatever readSlot makes of that node.
         */
        public static buttonLocation read(JsonNode jsonData) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            buttonLocation t = new buttonLocation();
            if (jsonData.has("car_version")) {
                t.setCarVersion(IntentUtils.readSlot(jsonData.get("car_version"), String.class));
            }

            if (jsonData.has("control")) {
                t.setControl(IntentUtils.readSlot(jsonData.get("control"), String.class));
            }

            if (jsonData.has("type")) {
                t.setType(IntentUtils.readSlot(jsonData.get("type"), String.class));
            }

            if (jsonData.has("mention")) {
                t.setMention(IntentUtils.readSlot(jsonData.get("mention"), String.class));
            }

            if (jsonData.has("similar_query")) {
                t.setSimilarQuery(IntentUtils.readSlot(jsonData.get("similar_query"), String.class));
            }

            if (jsonData.has("similar_source")) {
                t.setSimilarSource(IntentUtils.readSlot(jsonData.get("similar_source"), String.class));
            }

            if (jsonData.has("similar_score")) {
                t.setSimilarScore(IntentUtils.readSlot(jsonData.get("similar_score"), Float.class));
            }

            if (jsonData.has("fuzzy")) {
                t.setFuzzy(IntentUtils.readSlot(jsonData.get("fuzzy"), Boolean.class));
            }

            return t;
        }

        /**
         * Starts from a fresh ObjectNode and adds up to eight keys in field order; with only
         * similar_score and fuzzy set, the result has exactly those two keys, with similar_score
         * first.
         */
        public static ObjectNode write(buttonLocation obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            ObjectNode json = IntentUtils.objectMapper.createObjectNode();
            if (obj.car_version.isPresent()) {
                json.set("car_version", IntentUtils.writeSlot(obj.car_version.get()));
            }
            if (obj.control.isPresent()) {
                json.set("control", IntentUtils.writeSlot(obj.control.get()));
            }
            if (obj.type.isPresent()) {
                json.set("type", IntentUtils.writeSlot(obj.type.get()));
            }
            if (obj.mention.isPresent()) {
                json.set("mention", IntentUtils.writeSlot(obj.mention.get()));
            }
            if (obj.similar_query.isPresent()) {
                json.set("similar_query", IntentUtils.writeSlot(obj.similar_query.get()));
            }
            if (obj.similar_source.isPresent()) {
                json.set("similar_source", IntentUtils.writeSlot(obj.similar_source.get()));
            }
            if (obj.similar_score.isPresent()) {
                json.set("similar_score", IntentUtils.writeSlot(obj.similar_score.get()));
            }
            if (obj.fuzzy.isPresent()) {
                json.set("fuzzy", IntentUtils.writeSlot(obj.fuzzy.get()));
            }
            return json;
        }

        /**
         * Separate from buttonManipulate's car_version field even though the JSON key is the same.
         */
        private Optional<Slot<String>> car_version = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getCarVersion() {
            return car_version;
        }

        public buttonLocation setCarVersion(Slot<String> car_version) {
            this.car_version = Optional.of(car_version);
            return this;
        }

        private Optional<Slot<String>> control = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getControl() {
            return control;
        }

        public buttonLocation setControl(Slot<String> control) {
            this.control = Optional.of(control);
            return this;
        }

        private Optional<Slot<String>> type = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getType() {
            return type;
        }

        public buttonLocation setType(Slot<String> type) {
            this.type = Optional.of(type);
            return this;
        }

        private Optional<Slot<String>> mention = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getMention() {
            return mention;
        }

        public buttonLocation setMention(Slot<String> mention) {
            this.mention = Optional.of(mention);
            return this;
        }

        private Optional<Slot<String>> similar_query = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getSimilarQuery() {
            return similar_query;
        }

        public buttonLocation setSimilarQuery(Slot<String> similar_query) {
            this.similar_query = Optional.of(similar_query);
            return this;
        }

        private Optional<Slot<String>> similar_source = (Optional<Slot<String>>) Optional.EMPTY;

        public Optional<Slot<String>> getSimilarSource() {
            return similar_source;
        }

        public buttonLocation setSimilarSource(Slot<String> similar_source) {
            this.similar_source = Optional.of(similar_source);
            return this;
        }

        /**
         * Read with Float.class, so the score is held as a boxed Float inside the slot.
         */
        private Optional<Slot<Float>> similar_score = (Optional<Slot<Float>>) Optional.EMPTY;

        public Optional<Slot<Float>> getSimilarScore() {
            return similar_score;
        }

        public buttonLocation setSimilarScore(Slot<Float> similar_score) {
            this.similar_score = Optional.of(similar_score);
            return this;
        }

        /**
         * Read with Boolean.class; empty means the key was absent, which is distinct from a slot
         * holding false.
         */
        private Optional<Slot<Boolean>> fuzzy = (Optional<Slot<Boolean>>) Optional.EMPTY;

        public Optional<Slot<Boolean>> getFuzzy() {
            return fuzzy;
        }

        public buttonLocation setFuzzy(Slot<Boolean> fuzzy) {
            this.fuzzy = Optional.of(fuzzy);
            return this;
        }

    }

    /**
     * Supplied by read through the one-argument constructor or by setEntityType. The no-argument
     * constructor leaves it null, and write passes it to writeEntityType unchanged.
     */
    @Required
    private T entity_type;

    public CockpitInfo() {
    }

    public CockpitInfo(T entityType) {
        this.entity_type = entityType;
    }

    /**
     * Returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * self is forwarded untouched to readEntityType along with the literal "CockpitInfo"; of the
     * remaining keys only status is read here, as an AutoStatus slot.
     */
    public static CockpitInfo read(JsonNode jsonData, Optional<String> self) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CockpitInfo obj = new CockpitInfo(IntentUtils.readEntityType(jsonData, "CockpitInfo", self));
        if (jsonData.has("status")) {
            obj.setStatus(IntentUtils.readSlot(jsonData.get("status"), AutoStatus.class));
        }

        return obj;
    }

    public static JsonNode write(CockpitInfo obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // status is written onto the object produced for the entity type. That object must be a
        // ObjectNode, or the cast throws ClassCastException.
        ObjectNode json = (ObjectNode) IntentUtils.writeEntityType(obj.entity_type);
        // The raw Slot cast lets the generic AutoStatus slot pass to writeSlot; a missing status
        // leaves the entity-type object as it is.
        if (obj.status.isPresent()) {
            json.set("status", IntentUtils.writeSlot((Slot) obj.status.get()));
        }

        return json;
    }

    /**
     * Same field as entityType(); the matching setter returns this so it can be chained after the
     * no-argument constructor.
     */
    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    @Required
    public CockpitInfo setEntityType(T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Empty until read finds a status key or setStatus is called; write adds status to the
     * entity-type object only when this is present.
     */
    private Optional<Slot<AutoStatus>> status = (Optional<Slot<AutoStatus>>) Optional.EMPTY;

    public Optional<Slot<AutoStatus>> getStatus() {
        return status;
    }

    /**
     * Replaces any earlier status and returns this for chaining.
     */
    public CockpitInfo setStatus(Slot<AutoStatus> status) {
        this.status = Optional.of(status);
        return this;
    }

}
