/*
 * Represents a verse request entity with six optional string slots: poet, name, dynasty, type, tag
 * and property. It stores no entity type, reporting a fresh general instance instead, and neither
 * reads nor writes any entity-type keys. The static read copies each slot only when its key is
 * present and the static write emits each slot only when it is set, so both use the same six keys
 * and a read followed by a write reproduces the keys that were present.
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

/**
 * Verse
 * entity_type: general
 */
public class Verse<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * @return 实体类型
   */
  @Override
  public T entityType() {
    // A new general is created on each call, so two calls return distinct objects; the cast to T
    // is unchecked because of erasure.
    general entity_type = new general();
    return (T)entity_type;
  }

  /**
   * @return 作者
   */
  public Optional<Slot<String>> getPoet() {
    return poet;
  }

  /**
   * @return 名称
   */
  public Optional<Slot<String>> getName() {
    return name;
  }

  /**
   * @return 朝代
   */
  public Optional<Slot<String>> getDynasty() {
    return dynasty;
  }

  /**
   * @return 类型
   */
  public Optional<Slot<String>> getType() {
    return type;
  }

  /**
   * @return 标签
   */
  public Optional<Slot<String>> getTag() {
    return tag;
  }

  /**
   * @return 属性
   */
  public Optional<Slot<String>> getProperty() {
    return property;
  }

  /**
   * @param poet 作者
   */
  public Verse setPoet(Slot<String> poet) {
    // Each setter wraps its slot as present and returns this for chaining; a second call replaces
    // the earlier slot.
    this.poet = Optional.of(poet);
    return this;
  }

  /**
   * @param name 名称
   */
  public Verse setName(Slot<String> name) {
    this.name = Optional.of(name);
    return this;
  }

  /**
   * @param dynasty 朝代
   */
  public Verse setDynasty(Slot<String> dynasty) {
    this.dynasty = Optional.of(dynasty);
    return this;
  }

  /**
   * @param type 类型
   */
  public Verse setType(Slot<String> type) {
    this.type = Optional.of(type);
    return this;
  }

  /**
   * @param tag 标签
   */
  public Verse setTag(Slot<String> tag) {
    this.tag = Optional.of(tag);
    return this;
  }

  /**
   * @param property 属性
   */
  public Verse setProperty(Slot<String> property) {
    this.property = Optional.of(property);
    return this;
  }

  public Verse() {

  }

  /**
   * scene is not used here, since no entity type is read from the JSON.
   */
  public static Verse read(JsonNode jsonObject, Optional<String> scene)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    Verse entity = new Verse();
    // Every field is optional, so a missing key leaves its field empty; an empty JSON object
    // yields a Verse with all six fields empty.
    if(jsonObject.has("poet")) {
      entity.setPoet(IntentUtils.readSlot(jsonObject.get("poet"), String.class));
    }
    if(jsonObject.has("name")) {
      entity.setName(IntentUtils.readSlot(jsonObject.get("name"), String.class));
    }
    if(jsonObject.has("dynasty")) {
      entity.setDynasty(IntentUtils.readSlot(jsonObject.get("dynasty"), String.class));
    }
    if(jsonObject.has("type")) {
      entity.setType(IntentUtils.readSlot(jsonObject.get("type"), String.class));
    }
    if(jsonObject.has("tag")) {
      entity.setTag(IntentUtils.readSlot(jsonObject.get("tag"), String.class));
    }
    if(jsonObject.has("property")) {
      entity.setProperty(IntentUtils.readSlot(jsonObject.get("property"), String.class));
    }
    return entity;
  }

  public static JsonNode write(Verse entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Starts from an empty object because this entity writes no type keys; with no fields set the
    // result is {}.
    ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
    if(entity.poet.isPresent()) {
      jsonObject.set("poet", IntentUtils.writeSlot((Slot) entity.poet.get()));
    }
    if(entity.name.isPresent()) {
      jsonObject.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
    }
    if(entity.dynasty.isPresent()) {
      jsonObject.set("dynasty", IntentUtils.writeSlot((Slot) entity.dynasty.get()));
    }
    if(entity.type.isPresent()) {
      jsonObject.set("type", IntentUtils.writeSlot((Slot) entity.type.get()));
    }
    if(entity.tag.isPresent()) {
      jsonObject.set("tag", IntentUtils.writeSlot((Slot) entity.tag.get()));
    }
    if(entity.property.isPresent()) {
      jsonObject.set("property", IntentUtils.writeSlot((Slot) entity.property.get()));
    }
    return jsonObject;
  }


  /**
   * All fields start as the shared empty Optional so read can skip absent keys and write can test
   * isPresent without null checks.
   */
  private Optional<Slot<String>> poet = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> name = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> dynasty = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> type = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> tag = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> property = (Optional<Slot<String>>)Optional.EMPTY;
}
