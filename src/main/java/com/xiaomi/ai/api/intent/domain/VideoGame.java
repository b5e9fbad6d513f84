/*
 * Represents a video game entity with a stored entity type and an optional name slot. The static
 * read resolves the type through IntentUtils under the "VideoGame" tag and the scene, then copies
 * name only when its key exists; the static write starts from the serialized type and adds name
 * only when set. Two nested entity types can fill the type parameter: strategy, a marker with no
 * fields, and category, which carries a required name slot.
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
 * VideoGame
 * entity_type: VideoGame
 */
public class VideoGame<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * @param entity_type 实体类型
   */
  public VideoGame(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * @return 实体类型
   */
  @Override
  public T entityType() {
    // Returns the stored type, null for an entity from the no-argument constructor until
    // setEntityType is called.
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
   * @return 名称
   */
  public Optional<Slot<String>> getName() {
    return name;
  }

  /**
   * @param entity_type 实体类型
   */
  @Required
  public VideoGame setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * @param name 名称
   */
  public VideoGame setName(Slot<String> name) {
    // Wraps the slot as present; a second call replaces it.
    this.name = Optional.of(name);
    return this;
  }

  public VideoGame() {

  }

  public static VideoGame read(JsonNode jsonObject, Optional<String> scene)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The type is read first because the constructor needs it; scene goes only to this call.
    EntityType entity_type = IntentUtils.readEntityType(jsonObject, "VideoGame", scene);
    VideoGame entity = new VideoGame(entity_type);
    if(jsonObject.has("name")) {
      entity.setName(IntentUtils.readSlot(jsonObject.get("name"), String.class));
    }
    return entity;
  }

  public static JsonNode write(VideoGame entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The output object starts from the serialized entity type and "name" is added into it; the
    // cast assumes writeEntityType returns a ObjectNode.
    ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if(entity.name.isPresent()) {
      // If the serialized type already holds a "name" key, set replaces it with the entity's name
      // slot.
      jsonObject.set("name", IntentUtils.writeSlot((Slot) entity.name.get()));
    }
    return jsonObject;
  }

  /**
   * Marker entity type with no fields: read ignores its input and write returns a new empty
   * object.
   */
  public static class strategy implements EntityType {
    public strategy() {

    }

    public static strategy read(JsonNode jsonObject) {
      strategy entityType = new strategy();
      return entityType;
    }

    public static ObjectNode write(strategy entityType) {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      return jsonObject;
    }

  }

  public static class category implements EntityType {
    /**
     * @param name 游戏类别
     */
    public category(Slot<String> name) {
      this.name = name;
    }

    /**
     * @return 游戏类别
     */
    @Required
    public Slot<String> getName() {
      return name;
    }

    /**
     * @param name 游戏类别
     */
    @Required
    public category setName(Slot<String> name) {
      this.name = name;
      return this;
    }

    public category() {

    }

    public static category read(JsonNode jsonObject)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      category entityType = new category();
       // name is required, so it is read without a has() check; a missing key passes null from
       // JsonNode.get to readSlot.
       entityType.setName(IntentUtils.readSlot(jsonObject.get("name"), String.class));
      return entityType;
    }

    public static ObjectNode write(category entityType)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      // Written unconditionally, so name must be set before write.
      jsonObject.set("name", IntentUtils.writeSlot(entityType.name));
      return jsonObject;
    }

    @Required
    private Slot<String> name;
  }

  /**
   * entity_type has no default and stays null until assigned; name starts as the shared empty
   * Optional so read can skip it and write can test isPresent.
   */
  @Required
  private T entity_type;
  private Optional<Slot<String>> name = (Optional<Slot<String>>)Optional.EMPTY;
}
