/*
 * Converts a poem-information intent entity to and from Jackson JSON trees. On read, the entity
 * type T comes from IntentUtils.readEntityType. On write, it seeds the output object that
 * IntentUtils.writeEntityType returns. The four nested classes poet, meaning, dynasty and
 * appreciation are field-less EntityType implementations; each reads to a new instance and writes
 * an empty object. The "name" slot is required and is always read and written. poet, dynasty,
 * verse, type and property are optional String slots, handled only when present.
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

// 诗词槽位
//   * name: 诗词名字
//   * poet: 诗人
//   * dynasty: 朝代
//   * verse: 单句
//   * type: 风格
public class PoemInfo<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * The nested class poet and the field poet share a name but not a namespace; expressions such
     * as entity.poet below refer to the field.
     */
    public static class poet implements EntityType {

        public static poet read(JsonNode node) {
            return new poet();
        }

        public static ObjectNode write(poet e) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class meaning implements EntityType {

        public static meaning read(JsonNode node) {
            return new meaning();
        }

        public static ObjectNode write(meaning e) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class dynasty implements EntityType {

        public static dynasty read(JsonNode node) {
            return new dynasty();
        }

        public static ObjectNode write(dynasty e) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    public static class appreciation implements EntityType {

        public static appreciation read(JsonNode node) {
            return new appreciation();
        }

        public static ObjectNode write(appreciation e) {
            return IntentUtils.objectMapper.createObjectNode();
        }
    }

    /**
     * Required fields are stored without Optional, so both are null after the no-argument
     * constructor until they are set.
     */
    @Required
    private T entity_type;

    @Required
    private Slot<String> name;

    private Optional<Slot<String>> poet = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> dynasty = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> verse = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> type = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> property = (Optional<Slot<String>>) Optional.EMPTY;

    public PoemInfo() {
    }

    public PoemInfo(T entity_type) {
        this.entity_type = entity_type;
    }

    /**
     * Fills both required fields at once; the optional slots still start empty.
     */
    public PoemInfo(T entity_type, Slot<String> name) {
        this.entity_type = entity_type;
        this.name = name;
    }

    public static PoemInfo read(JsonNode node, Optional<String> rootKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Order matters: the entity type is resolved and handed to the constructor before any slot
        // is read.
        PoemInfo entity = new PoemInfo(IntentUtils.readEntityType(node, "PoemInfo", rootKey));
        // name is read without a has() check, in line with its required status, while each
        // optional key below is guarded.
        entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        if (node.has("poet")) {
            entity.setPoet(IntentUtils.readSlot(node.get("poet"), String.class));
        }
        if (node.has("dynasty")) {
            entity.setDynasty(IntentUtils.readSlot(node.get("dynasty"), String.class));
        }
        if (node.has("verse")) {
            entity.setVerse(IntentUtils.readSlot(node.get("verse"), String.class));
        }
        if (node.has("type")) {
            entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }
        if (node.has("property")) {
            entity.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
        }
        return entity;
    }

    public static JsonNode write(PoemInfo entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The cast expects writeEntityType to return an ObjectNode; every slot key is added onto
        // it, so type data and slots appear at one JSON level.
        ObjectNode node = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
        // name is emitted first and unconditionally; the optional keys follow in the order poet,
        // dynasty, verse, type, property.
        node.set("name", IntentUtils.writeSlot(entity.name));
        if (entity.poet.isPresent()) {
            node.set("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
        }
        if (entity.dynasty.isPresent()) {
            node.set("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
        }
        if (entity.verse.isPresent()) {
            node.set("verse", IntentUtils.writeSlot((Slot) entity.verse.get()));
        }
        if (entity.type.isPresent()) {
            node.set("type", IntentUtils.writeSlot((Slot) entity.type.get()));
        }
        if (entity.property.isPresent()) {
            node.set("property", IntentUtils.writeSlot((Slot) entity.property.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        // Returns the stored type rather than a new general instance, so it reflects whatever read
        // or setEntityType supplied.
        return entity_type;
    }

    @Required
    public T getEntityType() {
        return entity_type;
    }

    @Required
    public Slot<String> getName() {
        return name;
    }

    public Optional<Slot<String>> getPoet() {
        return poet;
    }

    public Optional<Slot<String>> getDynasty() {
        return dynasty;
    }

    public Optional<Slot<String>> getVerse() {
        return verse;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }

    public Optional<Slot<String>> getProperty() {
        return property;
    }

    @Required
    public PoemInfo setEntityType(T entity_type) {
        this.entity_type = entity_type;
        return this;
    }

    @Required
    public PoemInfo setName(Slot<String> name) {
        this.name = name;
        return this;
    }

    public PoemInfo setPoet(Slot<String> poet) {
        // Optional setters wrap the slot with Optional.of and return this for chaining.
        this.poet = Optional.of(poet);
        return this;
    }

    public PoemInfo setDynasty(Slot<String> dynasty) {
        this.dynasty = Optional.of(dynasty);
        return this;
    }

    public PoemInfo setVerse(Slot<String> verse) {
        this.verse = Optional.of(verse);
        return this;
    }

    public PoemInfo setType(Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

    public PoemInfo setProperty(Slot<String> property) {
        this.property = Optional.of(property);
        return this;
    }
}
