/*
 * Represents a verse-info entity that pairs a required content slot and a stored entity type with
 * five optional string slots: poet, name, dynasty, type and property. The static read resolves the
 * type through IntentUtils under the "VerseInfo" tag and the scene, always reads content, and
 * copies optional slots only when their keys exist. The static write starts from the serialized
 * type, always adds content, and adds each optional slot only when set. Most nested types are
 * markers with no fields whose read ignores its input and whose write yields an empty object;
 * wordsNotes alone carries a required name slot.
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

/**
 * VerseInfo
 * entity_type: VerseInfo
 */
public class VerseInfo<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * @param entity_type 实体类型
   */
  public VerseInfo(T entity_type) {
    // Leaves content null; setContent must be called before write, which writes content without a
    // presence check.
    this.entity_type = entity_type;
  }

  /**
   * @param entity_type 实体类型
   * @param content 古诗词句
   */
  public VerseInfo(T entity_type, Slot<String> content) {
    this.entity_type = entity_type;
    this.content = content;
  }

  /**
   * @return 实体类型
   */
  @Override
  public T entityType() {
    // Returns the stored type, which is null for an entity built with the no-argument constructor
    // until setEntityType is called.
    return entity_type;
  }

  /**
   * @return 实体类型
   */
  @Required
  public T getEntityType() {
    return entity_type;
  }

  /**
   * @return 古诗词句
   */
  @Required
  public Slot<String> getContent() {
    return content;
  }

  /**
   * @return 作者
   */
  public Optional<Slot<String>> getPoet() {
    return poet;
  }

  /**
   * @return 诗歌名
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
   * @return 诗词属性
   */
  public Optional<Slot<String>> getProperty() {
    return property;
  }

  /**
   * @param entity_type 实体类型
   */
  @Required
  public VerseInfo setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * @param content 古诗词句
   */
  @Required
  public VerseInfo setContent(Slot<String> content) {
    // content is held directly rather than in an Optional, matching its required status; a later
    // call replaces the earlier slot.
    this.content = content;
    return this;
  }

  /**
   * @param poet 作者
   */
  public VerseInfo setPoet(Slot<String> poet) {
    // Optional setters wrap the slot as present and return this for chaining; calling one again
    // replaces its earlier slot.
    this.poet = Optional.of(poet);
    return this;
  }

  /**
   * @param name 诗歌名
   */
  public VerseInfo setName(Slot<String> name) {
    this.name = Optional.of(name);
    return this;
  }

  /**
   * @param dynasty 朝代
   */
  public VerseInfo setDynasty(Slot<String> dynasty) {
    this.dynasty = Optional.of(dynasty);
    return this;
  }

  /**
   * @param type 类型
   */
  public VerseInfo setType(Slot<String> type) {
    this.type = Optional.of(type);
    return this;
  }

  /**
   * @param property 诗词属性
   */
  public VerseInfo setProperty(Slot<String> property) {
    this.property = Optional.of(property);
    return this;
  }

  /**
   * Leaves entity_type and content null; both must be set before write, which serializes them
   * first and without presence checks.
   */
  public VerseInfo() {

  }

  public static VerseInfo read(JsonNode jsonObject, Optional<String> scene)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The type is read first because the constructor takes it; scene goes only to this call.
    EntityType entity_type = IntentUtils.readEntityType(jsonObject, "VerseInfo", scene);
    VerseInfo entity = new VerseInfo(entity_type);

       // content is required, so it is read without a has() check; when the key is absent,
       // JsonNode.get yields null and that null is passed to readSlot.
       entity.setContent(IntentUtils.readSlot(jsonObject.get("content"), String.class));
    // Each optional key is copied only when present, so input holding just the type keys and
    // content leaves all five optional fields empty.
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
    if(jsonObject.has("property")) {
      entity.setProperty(IntentUtils.readSlot(jsonObject.get("property"), String.class));
    }
    return entity;
  }

  public static JsonNode write(VerseInfo entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The serialized entity type becomes the output object, so its keys and the slot keys share
    // one object; the cast expects writeEntityType to yield an ObjectNode, and set replaces any
    // same-named key the type already wrote.
    ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
       // Written unconditionally, even when content was never set.
       jsonObject.set("content", IntentUtils.writeSlot(entity.content));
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
    if(entity.property.isPresent()) {
      jsonObject.set("property", IntentUtils.writeSlot((Slot) entity.property.get()));
    }
    return jsonObject;
  }

  /**
   * Marker entity type with no fields: read ignores the JSON it is given and write returns a new
   * empty object, so the type alone carries the meaning.
   */
  public static class previous implements EntityType {
    public previous() {

    }

    public static previous read(JsonNode jsonObject) {
      previous entityType = new previous();
      return entityType;
    }

    public static ObjectNode write(previous entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  /**
   * Marker type like previous: no state, read ignores its input and write yields an empty object.
   */
  public static class next implements EntityType {
    public next() {

    }

    public static next read(JsonNode jsonObject) {
      next entityType = new next();
      return entityType;
    }

    public static ObjectNode write(next entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  /**
   * Entity type with one required string slot, read from and written to the "name" key.
   */
  public static class wordsNotes implements EntityType {
    /**
     * @param name 字词
     */
    public wordsNotes(Slot<String> name) {
      this.name = name;
    }

    /**
     * @return 字词
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * @param name 字词
     */
    @Required
    public wordsNotes setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public wordsNotes() {

    }

    public static wordsNotes read(JsonNode jsonObject)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      wordsNotes entityType = new wordsNotes();
       // name is read without a has() check, so a missing key passes null from JsonNode.get to
       // readSlot.
       entityType.setName(IntentUtils.readSlot(jsonObject.get("name"), String.class));
      return entityType;
    }

    public static ObjectNode write(wordsNotes entityType)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      // Writes name unconditionally; an instance from the no-argument constructor must have
      // setName called first.
      jsonObject.set("name", IntentUtils.writeSlot(entityType.name));
      return jsonObject;
    }

    @Required
    private Slot<String> name;
  }

  /**
   * The marker types poet, name, meaning, dynasty and appreciation share one pattern: no fields,
   * read ignores its input and write returns a new empty object.
   */
  public static class poet implements EntityType {
    public poet() {

    }

    public static poet read(JsonNode jsonObject) {
      poet entityType = new poet();
      return entityType;
    }

    public static ObjectNode write(poet entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  /**
   * Shares its simple name with the name field of VerseInfo; Java keeps type and field names
   * apart, so both coexist.
   */
  public static class name implements EntityType {
    public name() {

    }

    public static name read(JsonNode jsonObject) {
      name entityType = new name();
      return entityType;
    }

    public static ObjectNode write(name entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  public static class meaning implements EntityType {
    public meaning() {

    }

    public static meaning read(JsonNode jsonObject) {
      meaning entityType = new meaning();
      return entityType;
    }

    public static ObjectNode write(meaning entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  public static class dynasty implements EntityType {
    public dynasty() {

    }

    public static dynasty read(JsonNode jsonObject) {
      dynasty entityType = new dynasty();
      return entityType;
    }

    public static ObjectNode write(dynasty entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  public static class appreciation implements EntityType {
    public appreciation() {

    }

    public static appreciation read(JsonNode jsonObject) {
      appreciation entityType = new appreciation();
      return entityType;
    }

    public static ObjectNode write(appreciation entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  /**
   * entity_type and content have no defaults and stay null until a constructor or setter assigns
   * them; the optional fields start as the shared empty Optional so write can test isPresent
   * directly.
   */
  @Required
  private T entity_type;
  @Required
  private Slot<String> content;
  private Optional<Slot<String>> poet = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> name = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> dynasty = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> type = (Optional<Slot<String>>)Optional.EMPTY;
  private Optional<Slot<String>> property = (Optional<Slot<String>>)Optional.EMPTY;
}
