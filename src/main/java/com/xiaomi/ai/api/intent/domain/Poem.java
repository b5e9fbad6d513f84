/*
 * Converts a poem intent entity with seven optional String slots to and from Jackson JSON trees.
 * read checks each key with has() and calls the matching setter only when the key is present.
 * write emits a key only when its field holds a value, in the order poet, name, dynasty, type,
 * tag, verse, property. No field is required, so an empty JSON object reads into an entity whose
 * write output is again an empty object. The entity type is a fresh general instance on each call.
 */
package com.xiaomi.ai.api.intent.domain;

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
//   * poet: 诗人
//   * name: 诗词名字
//   * dynasty: 朝代
//   * type: 风格
//   * tag: 标签
//   * verse: 诗句
public class Poem<T extends EntityType> extends IntentionEntity<T, general> {

    /**
     * Each field starts as the shared empty value cast to its type, so getters return an empty
     * Optional rather than null for unset slots.
     */
    private Optional<Slot<String>> poet = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> name = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> dynasty = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> type = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> tag = (Optional<Slot<String>>) Optional.EMPTY;

    private Optional<Slot<String>> verse = (Optional<Slot<String>>) Optional.EMPTY;

    /**
     * property gets the same optional String slot handling as the listed fields, under the JSON
     * key "property".
     */
    private Optional<Slot<String>> property = (Optional<Slot<String>>) Optional.EMPTY;

    public static Poem read(JsonNode node, Optional<String> rootKey) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Poem entity = new Poem();
        if (node.has("poet")) {
            // Keys missing from the node are skipped rather than read, so their fields keep the
            // empty default.
            entity.setPoet(IntentUtils.readSlot(node.get("poet"), String.class));
        }
        if (node.has("name")) {
            entity.setName(IntentUtils.readSlot(node.get("name"), String.class));
        }
        if (node.has("dynasty")) {
            entity.setDynasty(IntentUtils.readSlot(node.get("dynasty"), String.class));
        }
        if (node.has("type")) {
            entity.setType(IntentUtils.readSlot(node.get("type"), String.class));
        }
        if (node.has("tag")) {
            entity.setTag(IntentUtils.readSlot(node.get("tag"), String.class));
        }
        if (node.has("verse")) {
            entity.setVerse(IntentUtils.readSlot(node.get("verse"), String.class));
        }
        if (node.has("property")) {
            entity.setProperty(IntentUtils.readSlot(node.get("property"), String.class));
        }
        return entity;
    }

    public static JsonNode write(Poem entity) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Builds a fresh object from the shared IntentUtils mapper; the entity is only read, never
        // changed.
        ObjectNode node = IntentUtils.objectMapper.createObjectNode();
        if (entity.poet.isPresent()) {
            // The raw Slot cast drops the element type for writeSlot.
            node.set("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
        }
        if (entity.name.isPresent()) {
            node.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
        }
        if (entity.dynasty.isPresent()) {
            node.set("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
        }
        if (entity.type.isPresent()) {
            node.set("type", IntentUtils.writeSlot((Slot) entity.type.get()));
        }
        if (entity.tag.isPresent()) {
            node.set("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
        }
        if (entity.verse.isPresent()) {
            node.set("verse", IntentUtils.writeSlot((Slot) entity.verse.get()));
        }
        // A key is written only after its setter has run, whether called directly or through read.
        if (entity.property.isPresent()) {
            node.set("property", IntentUtils.writeSlot((Slot) entity.property.get()));
        }
        return node;
    }

    @Override
    public T entityType() {
        // Returns a new general object cast to T each time, regardless of the type argument.
        return (T) new general();
    }

    public Optional<Slot<String>> getPoet() {
        // Getters return the stored Optional itself.
        return poet;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<String>> getDynasty() {
        return dynasty;
    }

    public Optional<Slot<String>> getType() {
        return type;
    }

    public Optional<Slot<String>> getTag() {
        return tag;
    }

    public Optional<Slot<String>> getVerse() {
        return verse;
    }

    public Optional<Slot<String>> getProperty() {
        return property;
    }

    public Poem setPoet(Slot<String> poet) {
        // Setters wrap the slot with Optional.of and return this, so calls chain, e.g. new
        // Poem().setPoet(a).setVerse(b).
        this.poet = Optional.of(poet);
        return this;
    }

    public Poem setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Poem setDynasty(Slot<String> dynasty) {
        this.dynasty = Optional.of(dynasty);
        return this;
    }

    public Poem setType(Slot<String> type) {
        this.type = Optional.of(type);
        return this;
    }

    public Poem setTag(Slot<String> tag) {
        this.tag = Optional.of(tag);
        return this;
    }

    public Poem setVerse(Slot<String> verse) {
        this.verse = Optional.of(verse);
        return this;
    }

    public Poem setProperty(Slot<String> property) {
        this.property = Optional.of(property);
        return this;
    }
}
