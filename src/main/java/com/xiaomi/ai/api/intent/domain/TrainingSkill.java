/*
 * Models a skill intent entity with five optional slots and a required entity type T. The slots
 * are an IntentType, a LocationType and three strings (skill id, skill name, location name), and
 * four slotless nested EntityType classes are declared beside it. read resolves the entity type
 * through IntentUtils.readEntityType under the name "TrainingSkill", then fills each slot whose
 * key is present. write starts from writeEntityType's object and adds the present slots. The two
 * nested enums convert between constants and their string names, falling back to their first
 * constant on unmatched text.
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

public class TrainingSkill<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Enum-typed slot whose JSON value goes through readSlot with IntentType.class; the other enum
     * slot uses LocationType.class.
     */
    private Optional<Slot<IntentType>> intent_type;

    private Optional<Slot<String>> skill_id;

    private Optional<Slot<String>> skill_name;

    private Optional<Slot<LocationType>> location_type;

    private Optional<Slot<String>> location_name;

    /**
     * Null after the no-arg constructor until setEntityType runs; read always sets it via the
     * one-arg constructor.
     */
    @Required
    private T entity_type;

    public TrainingSkill() {
        this.intent_type = (Optional<Slot<IntentType>>) Optional.EMPTY;
        this.skill_id = (Optional<Slot<String>>) Optional.EMPTY;
        this.skill_name = (Optional<Slot<String>>) Optional.EMPTY;
        this.location_type = (Optional<Slot<LocationType>>) Optional.EMPTY;
        this.location_name = (Optional<Slot<String>>) Optional.EMPTY;
    }

    public TrainingSkill(T entity_type) {
        this.intent_type = (Optional<Slot<IntentType>>) Optional.EMPTY;
        this.skill_id = (Optional<Slot<String>>) Optional.EMPTY;
        this.skill_name = (Optional<Slot<String>>) Optional.EMPTY;
        this.location_type = (Optional<Slot<LocationType>>) Optional.EMPTY;
        this.location_name = (Optional<Slot<String>>) Optional.EMPTY;
        this.entity_type = entity_type;
    }

    /**
     * No slots: read ignores its input and write returns a new empty ObjectNode. automation,
     * personal and __public follow the same shape.
     */
    public static class scene implements EntityType {
        public static scene read(final JsonNode i) {
            return new scene();
        }

        public static ObjectNode write(final scene o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class automation implements EntityType {
        public static automation read(final JsonNode i) {
            return new automation();
        }

        public static ObjectNode write(final automation o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class personal implements EntityType {
        public static personal read(final JsonNode i) {
            return new personal();
        }

        public static ObjectNode write(final personal o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class __public implements EntityType {
        public static __public read(final JsonNode i) {
            return new __public();
        }

        public static ObjectNode write(final __public o) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Slots are filled in the order intent_type, skill_id, skill_name, location_type,
     * location_name. Each is filled only when JsonNode.has finds its key, which is true even for
     * an explicit JSON null. Example: an input with skill_name and location_type gives those two
     * slots present and leaves the other three EMPTY.
     */
    public static TrainingSkill read(final JsonNode i, final Optional<String> usage) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final TrainingSkill ret = new TrainingSkill<>(IntentUtils.<EntityType>readEntityType(i, "TrainingSkill", usage));
        if (i.has("intent_type")) {
            ret.setIntentType(IntentUtils.<IntentType>readSlot(i.get("intent_type"), IntentType.class));
        }
        if (i.has("skill_id")) {
            ret.setSkillId(IntentUtils.<String>readSlot(i.get("skill_id"), String.class));
        }
        if (i.has("skill_name")) {
            ret.setSkillName(IntentUtils.<String>readSlot(i.get("skill_name"), String.class));
        }
        if (i.has("location_type")) {
            ret.setLocationType(IntentUtils.<LocationType>readSlot(i.get("location_type"), LocationType.class));
        }
        if (i.has("location_name")) {
            ret.setLocationName(IntentUtils.<String>readSlot(i.get("location_name"), String.class));
        }
        return ret;
    }

    /**
     * Slots go into the object returned by writeEntityType, so it must be a ObjectNode. The casts
     * on get() are needed because o is raw.
     */
    public static JsonNode write(final TrainingSkill o) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final ObjectNode ret = (ObjectNode) IntentUtils.<EntityType>writeEntityType(o.entity_type);
        // Each key is emitted only for a present slot, in the same order read checks them, so
        // reading then writing keeps the same set of slot keys.
        if (o.intent_type.isPresent()) {
            ret.set("intent_type", IntentUtils.<IntentType>writeSlot((Slot<IntentType>) o.intent_type.get()));
        }
        if (o.skill_id.isPresent()) {
            ret.set("skill_id", IntentUtils.<String>writeSlot((Slot<String>) o.skill_id.get()));
        }
        if (o.skill_name.isPresent()) {
            ret.set("skill_name", IntentUtils.<String>writeSlot((Slot<String>) o.skill_name.get()));
        }
        if (o.location_type.isPresent()) {
            ret.set("location_type", IntentUtils.<LocationType>writeSlot((Slot<LocationType>) o.location_type.get()));
        }
        if (o.location_name.isPresent()) {
            ret.set("location_name", IntentUtils.<String>writeSlot((Slot<String>) o.location_name.get()));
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

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    /**
     * Getters hand back the stored Optional; callers test isPresent before get, as write does.
     */
    public Optional<Slot<IntentType>> getIntentType() {
        return this.intent_type;
    }

    public Optional<Slot<String>> getLocationName() {
        return this.location_name;
    }

    public Optional<Slot<LocationType>> getLocationType() {
        return this.location_type;
    }

    public Optional<Slot<String>> getSkillId() {
        return this.skill_id;
    }

    public Optional<Slot<String>> getSkillName() {
        return this.skill_name;
    }

    /**
     * Sets the required field directly, not through Optional, and returns this.
     */
    @Required
    public TrainingSkill setEntityType(final T entityType) {
        this.entity_type = entityType;
        return this;
    }

    /**
     * Slot setters wrap their argument with Optional.of and return this. No method here returns a
     * slot to EMPTY.
     */
    public TrainingSkill setIntentType(final Slot<IntentType> intentType) {
        this.intent_type = Optional.<Slot<IntentType>>of(intentType);
        return this;
    }

    public TrainingSkill setLocationName(final Slot<String> locationName) {
        this.location_name = Optional.<Slot<String>>of(locationName);
        return this;
    }

    public TrainingSkill setLocationType(final Slot<LocationType> locationType) {
        this.location_type = Optional.<Slot<LocationType>>of(locationType);
        return this;
    }

    public TrainingSkill setSkillId(final Slot<String> skillId) {
        this.skill_id = Optional.<Slot<String>>of(skillId);
        return this;
    }

    public TrainingSkill setSkillName(final Slot<String> skillName) {
        this.skill_name = Optional.<Slot<String>>of(skillName);
        return this;
    }

    /**
     * Constant names double as the JSON strings. Ids start at 1 here, unlike LocationType, which
     * starts at 0.
     */
    public enum IntentType {

        /**
         * Jackson's default for unknown values and also the first constant, so find falls back to
         * Open.
         */
        @JsonEnumDefaultValue
        Open(1, "Open"),
        Inform(2, "Inform"),
        Close(3, "Close");

        private int id;
        private String name;

        IntentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Case-sensitive match on name. With three constants the fallback is always values()[0],
         * that is Open, never null. Example: "Inform" gives Inform, while "inform" or null gives
         * Open.
         */
        public static IntentType find(String value) {
            for (IntentType item : values()) {
                if (item.name.equals(value)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static IntentType read(String s) {
            return find(s);
        }

        /**
         * Returns the name field; a null argument throws NullPointerException.
         */
        public static String write(IntentType o) {
            return o.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Location kinds for the location_type slot, named the same in JSON as in code.
     */
    public enum LocationType {

        /**
         * First constant and Jackson default, so unmatched input to find becomes Default.
         */
        @JsonEnumDefaultValue
        Default(0, "Default"),
        Home(1, "Home"),
        Car(2, "Car");

        private int id;
        private String name;

        LocationType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Same case-sensitive scan as IntentType.find. Example: "Car" gives Car, while "CAR" or
         * null gives Default.
         */
        public static LocationType find(String value) {
            for (LocationType item : values()) {
                if (item.name.equals(value)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static LocationType read(String s) {
            return find(s);
        }

        public static String write(LocationType o) {
            return o.getName();
        }

        /**
         * Ids are 0, 1 and 2 in declaration order and are not used by this enum's read or write.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
