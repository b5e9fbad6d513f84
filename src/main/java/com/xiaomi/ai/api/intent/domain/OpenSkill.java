/*
 * Models an open-skill intent entity and converts it to and from Jackson JSON trees. read builds
 * an instance from a JsonNode in three steps: it resolves the entity type through IntentUtils,
 * always reads the required "type" slot, then fills each optional slot only when its key is
 * present. write goes through the same fields the other way, starting from the entity type's own
 * object node. The SkillType and RequestType enums map between constants and their name strings,
 * and fall back to their first constant for unknown names. The nested marker classes are entity
 * types that carry no data of their own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class OpenSkill<T extends EntityType> extends IntentionEntity<T, general> {
    /**
     * <p>appId</p>
     */
    private Optional<Slot<String>> app_id = Optional.EMPTY;

    /**
     * Each optional slot starts as Optional.EMPTY rather than null, so read and write can test
     * isPresent() without a null check. A slot becomes present only through its setter.
     */
    private Optional<Slot<String>> developer_id = Optional.EMPTY;

    private Optional<Slot<RequestType>> request_type = Optional.EMPTY;

    private Optional<Slot<Boolean>> is_direct_wakeup = Optional.EMPTY;

    private Optional<Slot<String>> skill_slots = Optional.EMPTY;

    private Optional<Slot<String>> file_id = Optional.EMPTY;

    /**
     * <p>文件名</p>
     */
    private Optional<Slot<String>> file_name = Optional.EMPTY;

    private Optional<Slot<Boolean>> is_suggestion = Optional.EMPTY;

    /**
     * Holds a JSON object payload. write hands the whole slot to IntentUtils.writeSlot without
     * looking at its value.
     */
    private Optional<Slot<ObjectNode>> skill_extra = Optional.EMPTY;

    @Required
    private T entity_type;

    /**
     * Required counterpart to entity_type. read fills it from the "type" key unconditionally,
     * unlike the optional slots.
     */
    @Required
    private Slot<SkillType> type;

    /**
     * Leaves entity_type and type null. Set both before calling write, which reads them without
     * checks.
     */
    public OpenSkill() {
    }

    public OpenSkill(T entity_type) {
        this.entity_type = entity_type;
    }

    public OpenSkill(T entity_type, Slot<OpenSkill.SkillType> type) {
        this.entity_type = entity_type;
        this.type = type;
    }

    /**
     * Returns a raw OpenSkill. The entity type comes first because the object is constructed from
     * it, and every later step is a setter on that object. Exceptions from IntentUtils' reflective
     * reading are not caught, so a failure partway through returns no entity at all.
     */
    public static OpenSkill read(JsonNode element, Optional<String> ver) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        OpenSkill entity = new OpenSkill(IntentUtils.readEntityType(element, "OpenSkill", ver));
        // "type" is read without a has() check. If the key is missing, element.get returns null
        // and that null goes to readSlot as it is.
        entity.setType(IntentUtils.readSlot(element.get("type"), SkillType.class));
        // Jackson's has() is true for a key holding an explicit JSON null too, so such a key still
        // reaches readSlot. Only an absent key keeps the slot EMPTY.
        if(element.has("app_id")) {
            entity.setAppId(IntentUtils.readSlot(element.get("app_id"), String.class));
        }
        if(element.has("developer_id")) {
            entity.setDeveloperId(IntentUtils.readSlot(element.get("developer_id"), String.class));
        }
        if(element.has("request_type")) {
            entity.setRequestType(IntentUtils.readSlot(element.get("request_type"), RequestType.class));
        }
        if(element.has("is_direct_wakeup")) {
            entity.setIsDirectWakeup(IntentUtils.readSlot(element.get("is_direct_wakeup"), Boolean.class));
        }
        if(element.has("skill_slots")) {
            entity.setSkillSlots(IntentUtils.readSlot(element.get("skill_slots"), String.class));
        }
        if(element.has("file_id")) {
            entity.setFileId(IntentUtils.readSlot(element.get("file_id"), String.class));
        }
        if(element.has("file_name")) {
            entity.setFileName(IntentUtils.readSlot(element.get("file_name"), String.class));
        }
        if(element.has("is_suggestion")) {
            entity.setIsSuggestion(IntentUtils.readSlot(element.get("is_suggestion"), Boolean.class));
        }
        if(element.has("skill_extra")) {
            // This is read with JsonNode.class. The raw OpenSkill receiver leaves the setter's
            // generic type unchecked.
            entity.setSkillExtra(IntentUtils.readSlot(element.get("skill_extra"), JsonNode.class));
        }
        return entity;
    }

    /**
     * Keys are written in a fixed order: whatever the entity type writes, then "type", then each
     * present optional slot. The cast assumes writeEntityType returns a ObjectNode; any other
     * JsonNode fails here with ClassCastException.
     */
    public static JsonNode write(OpenSkill obj) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ObjectNode root = (ObjectNode)IntentUtils.writeEntityType(obj.entity_type);
        root.set("type", IntentUtils.writeSlot(obj.type));
        // An EMPTY slot writes no key at all, which mirrors read, where setters are skipped for
        // absent keys. A present slot is cast to raw Slot, so the same writeSlot call takes
        // String, Boolean, enum and object payloads alike.
        if (obj.app_id.isPresent()) {
            root.set("app_id", IntentUtils.writeSlot((Slot) obj.app_id.get()));
        }
        if (obj.developer_id.isPresent()) {
            root.set("developer_id", IntentUtils.writeSlot((Slot) obj.developer_id.get()));
        }
        if (obj.request_type.isPresent()) {
            root.set("request_type", IntentUtils.writeSlot((Slot) obj.request_type.get()));
        }
        if (obj.is_direct_wakeup.isPresent()) {
            root.set("is_direct_wakeup", IntentUtils.writeSlot((Slot) obj.is_direct_wakeup.get()));
        }
        if (obj.skill_slots.isPresent()) {
            root.set("skill_slots", IntentUtils.writeSlot((Slot) obj.skill_slots.get()));
        }
        if (obj.file_id.isPresent()) {
            root.set("file_id", IntentUtils.writeSlot((Slot) obj.file_id.get()));
        }
        if (obj.file_name.isPresent()) {
            root.set("file_name", IntentUtils.writeSlot((Slot) obj.file_name.get()));
        }
        if (obj.is_suggestion.isPresent()) {
            root.set("is_suggestion", IntentUtils.writeSlot((Slot) obj.is_suggestion.get()));
        }
        if (obj.skill_extra.isPresent()) {
            root.set("skill_extra", IntentUtils.writeSlot((Slot) obj.skill_extra.get()));
        }
        return root;
    }

    /**
     * Implements IntentionEntity's accessor and returns the same field as getEntityType.
     */
    @Override
    public T entityType() {
        return this.entity_type;
    }

    /**
     * <p>appId</p>
     */
    public Optional<Slot<String>> getAppId() {
        return this.app_id;
    }

    public Optional<Slot<String>> getDeveloperId() {
        return this.developer_id;
    }

    @Required
    public T getEntityType() {
        return this.entity_type;
    }

    public Optional<Slot<String>> getFileId() {
        return this.file_id;
    }

    /**
     * <p>文件名</p>
     */
    public Optional<Slot<String>> getFileName() {
        return this.file_name;
    }

    public Optional<Slot<Boolean>> getIsDirectWakeup() {
        return this.is_direct_wakeup;
    }

    public Optional<Slot<Boolean>> getIsSuggestion() {
        return this.is_suggestion;
    }

    public Optional<Slot<RequestType>> getRequestType() {
        return this.request_type;
    }

    public Optional<Slot<ObjectNode>> getSkillExtra() {
        return this.skill_extra;
    }

    public Optional<Slot<String>> getSkillSlots() {
        return this.skill_slots;
    }

    @Required
    public Slot<SkillType> getType() {
        return this.type;
    }

    /**
     * <p>appId</p>
     */
    public OpenSkill setAppId(Slot<String> app_id) {
        // Wraps the slot so that write counts it as present. These setters offer no way back to
        // Optional.EMPTY, and each returns this so calls can be chained.
        this.app_id = Optional.of(app_id);
        return this;
    }

    public OpenSkill setDeveloperId(Slot<String> developer_id) {
        this.developer_id = Optional.of(developer_id);
        return this;
    }

    @Required
    public OpenSkill setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    public OpenSkill setFileId(Slot<String> file_id) {
        this.file_id = Optional.of(file_id);
        return this;
    }

    /**
     * <p>文件名</p>
     */
    public OpenSkill setFileName(Slot<String> file_name) {
        this.file_name = Optional.of(file_name);
        return this;
    }

    public OpenSkill setIsDirectWakeup(Slot<Boolean> is_direct_wakeup) {
        this.is_direct_wakeup = Optional.of(is_direct_wakeup);
        return this;
    }

    public OpenSkill setIsSuggestion(Slot<Boolean> is_suggestion) {
        this.is_suggestion = Optional.of(is_suggestion);
        return this;
    }

    public OpenSkill setRequestType(Slot<RequestType> request_type) {
        this.request_type = Optional.of(request_type);
        return this;
    }

    public OpenSkill setSkillExtra(Slot<ObjectNode> skill_extra) {
        this.skill_extra = Optional.of(skill_extra);
        return this;
    }

    public OpenSkill setSkillSlots(Slot<String> skill_slots) {
        this.skill_slots = Optional.of(skill_slots);
        return this;
    }

    @Required
    public OpenSkill setType(Slot<SkillType> type) {
        // Stores the slot directly, not wrapped in Optional, because type is required and write
        // always emits it.
        this.type = type;
        return this;
    }

    /**
     * Each constant carries a numeric id and a name string. find, read and write match by name
     * only, and the id is reached only through getId.
     */
    public enum SkillType {
        /**
         * Marks Custom as the constant Jackson uses for unrecognised values when its
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on. find applies the same
         * fallback by position, since Custom is declared first.
         */
        @JsonEnumDefaultValue
        Custom(0, "Custom")
        ,
        FlashBriefing(1, "FlashBriefing")
        ,
        OpenHome(2, "OpenHome")
        ,
        Device(3, "Device")
        ,
        Enterprise(4, "Enterprise")
        ,
        Builtin(5, "Builtin")
        ,
        Game(6, "Game")
        ,
        NoCode(7, "NoCode")
        ,
        Bluetooth(8, "Bluetooth")
        ,
        LargeModel(9, "LargeModel")
        ;

        private int id;
        private String name;

        SkillType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Linear, case-sensitive match on name, and no match returns values()[0], here Custom. For
         * example, find("Game") gives Game, while find("game") or find(null) gives Custom, because
         * item.name.equals(null) is false for every constant. The null branch can only be reached
         * by an enum with no constants.
         */
        public static OpenSkill.SkillType find(String name) {
            for (SkillType item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static OpenSkill.SkillType read(String value) {
            return find(value);
        }

        /**
         * Inverse of read for each constant, because every name string equals its constant's
         * identifier. A null argument throws NullPointerException at getName.
         */
        public static String write(OpenSkill.SkillType f) {
            return f.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Uses the same name-based lookup as SkillType, with Start as both the Jackson default and
     * find's fallback. For example, find("Stop") returns Start.
     */
    public enum RequestType {
        @JsonEnumDefaultValue
        Start(0, "Start")
        ,
        Intent(1, "Intent")
        ,
        End(2, "End")
        ,
        Event(3, "Event")
        ;

        private int id;
        private String name;

        RequestType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public static OpenSkill.RequestType find(String name) {
            for (RequestType item : values()) {
                if (item.name.equals(name)) {
                    return item;
                }
            }
            return values().length > 0 ? values()[0] : null;
        }

        public static OpenSkill.RequestType read(String value) {
            return find(value);
        }

        /**
         * RequestType.read(write(x)) returns x for each constant, since the four names are
         * distinct. A null argument throws NullPointerException.
         */
        public static String write(OpenSkill.RequestType f) {
            return f.getName();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Marker entity type with no state. read ignores element and returns a fresh instance, and
     * write yields an empty ObjectNode created from IntentUtils.objectMapper. Every nested entity
     * class below follows this same pattern.
     */
    public static class chineseStringUpPuzzle implements EntityType {
        public static OpenSkill.chineseStringUpPuzzle read(JsonNode element) {
            // Each call builds a new instance, so two read results are never the same object under
            // ==.
            return new chineseStringUpPuzzle();
        }

        public static ObjectNode write(OpenSkill.chineseStringUpPuzzle obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    /**
     * A separate class from OperationalActivity.llm despite the shared simple name. Qualify it
     * when both are in scope.
     */
    public static class llm implements EntityType {
        public static OpenSkill.llm read(JsonNode element) {
            return new llm();
        }

        public static ObjectNode write(OpenSkill.llm obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class meituan implements EntityType {
        public static OpenSkill.meituan read(JsonNode element) {
            return new meituan();
        }

        public static ObjectNode write(OpenSkill.meituan obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miAprilFools implements EntityType {
        public static OpenSkill.miAprilFools read(JsonNode element) {
            return new miAprilFools();
        }

        public static ObjectNode write(OpenSkill.miAprilFools obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miApplePolishers implements EntityType {
        public static OpenSkill.miApplePolishers read(JsonNode element) {
            return new miApplePolishers();
        }

        public static ObjectNode write(OpenSkill.miApplePolishers obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miBrainTeasers implements EntityType {
        public static OpenSkill.miBrainTeasers read(JsonNode element) {
            return new miBrainTeasers();
        }

        public static ObjectNode write(OpenSkill.miBrainTeasers obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miChitchat implements EntityType {
        public static OpenSkill.miChitchat read(JsonNode element) {
            return new miChitchat();
        }

        public static ObjectNode write(OpenSkill.miChitchat obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miCompliments implements EntityType {
        public static OpenSkill.miCompliments read(JsonNode element) {
            return new miCompliments();
        }

        public static ObjectNode write(OpenSkill.miCompliments obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miEmojiGame implements EntityType {
        public static OpenSkill.miEmojiGame read(JsonNode element) {
            return new miEmojiGame();
        }

        public static ObjectNode write(OpenSkill.miEmojiGame obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miPlayInstrument implements EntityType {
        public static OpenSkill.miPlayInstrument read(JsonNode element) {
            return new miPlayInstrument();
        }

        public static ObjectNode write(OpenSkill.miPlayInstrument obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miRiddle implements EntityType {
        public static OpenSkill.miRiddle read(JsonNode element) {
            return new miRiddle();
        }

        public static ObjectNode write(OpenSkill.miRiddle obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class miSweetNothings implements EntityType {
        public static OpenSkill.miSweetNothings read(JsonNode element) {
            return new miSweetNothings();
        }

        public static ObjectNode write(OpenSkill.miSweetNothings obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class plantTrees implements EntityType {
        public static OpenSkill.plantTrees read(JsonNode element) {
            return new plantTrees();
        }

        public static ObjectNode write(OpenSkill.plantTrees obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class virtualBoyfriend implements EntityType {
        public static OpenSkill.virtualBoyfriend read(JsonNode element) {
            return new virtualBoyfriend();
        }

        public static ObjectNode write(OpenSkill.virtualBoyfriend obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

    public static class xiaoice implements EntityType {
        public static OpenSkill.xiaoice read(JsonNode element) {
            return new xiaoice();
        }

        public static ObjectNode write(OpenSkill.xiaoice obj) {
            return IntentUtils.objectMapper.createObjectNode();
        }

    }

}
