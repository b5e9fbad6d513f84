/*
 * Models a wiper intent entity whose type parameter holds an entity type, such as the nested mode
 * (a WiperMode slot) or speed (an optional integer slot), plus an optional position slot. The
 * static read resolves the entity type through IntentUtils under the "VehicleWiper" tag and the
 * scene, then reads position. The static write does the reverse, adding position to the object
 * built from the serialized type.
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

/**
 * VehicleWiper
 * entity_type: VehicleWiper
 */
public class VehicleWiper<T extends EntityType> extends IntentionEntity<T, general> {
  /**
   * @param entity_type 实体类型
   */
  public VehicleWiper(T entity_type) {
    this.entity_type = entity_type;
  }

  /**
   * @return 实体类型
   */
  @Override
  public T entityType() {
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
   * @return 位置
   */
  public Optional<Slot<VehiclePosition>> getPosition() {
    return position;
  }

  /**
   * @param entity_type 实体类型
   */
  @Required
  public VehicleWiper setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }

  /**
   * @param position 位置
   */
  public VehicleWiper setPosition(Slot<VehiclePosition> position) {
    // Wraps the slot as present so getPosition and write see it; calling again replaces the
    // earlier slot rather than adding a second one.
    this.position = Optional.of(position);
    return this;
  }

  public VehicleWiper() {

  }

  public static VehicleWiper read(JsonNode jsonObject, Optional<String> scene)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // The type is resolved first because the constructor takes it; scene goes only to this call
    // and has no effect on how position is read.
    EntityType entity_type = IntentUtils.readEntityType(jsonObject, "VehicleWiper", scene);
    VehicleWiper entity = new VehicleWiper(entity_type);
    // position is optional, so a missing key leaves the field as the empty Optional and write then
    // omits it, keeping a read and write round trip free of an added key.
    if(jsonObject.has("position")) {
      entity.setPosition(IntentUtils.readSlot(jsonObject.get("position"), VehiclePosition.class));
    }
    return entity;
  }

  public static JsonNode write(VehicleWiper entity)
      throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
    // Output is built on the serialized entity type, so its keys and "position" share one object;
    // the cast assumes writeEntityType yields a ObjectNode.
    ObjectNode jsonObject = (ObjectNode) IntentUtils.writeEntityType(entity.entity_type);
    if(entity.position.isPresent()) {
      // ObjectNode.set replaces an existing key, so if the serialized type already held "position"
      // the entity's slot takes its place.
      jsonObject.set("position", IntentUtils.writeSlot((Slot) entity.position.get()));
    }
    return jsonObject;
  }

  /**
   * Each constant has a numeric id and a wire name equal to its own constant name; UNKNOWN carries
   * Jackson's default-value annotation, which applies to unrecognised text when that
   * deserialization feature is enabled.
   */
  public static enum WiperMode {
     @JsonEnumDefaultValue UNKNOWN(-1,"UNKNOWN"), //未知
     FAST(0,"FAST"),
     SLOW(1,"SLOW"),
     CLEAN(2,"CLEAN");

   private int id;
   private String name;

   WiperMode(int id, String name) {
     this.id = id;
     this.name = name;
   }

   public int getId() {
     return this.id;
   }

   public String getName() {
     return this.name;
   }

    /**
     * Compares the name field exactly and case-sensitively: find("SLOW") returns SLOW with id 1,
     * while find("slow"), any unknown string or null falls through to values()[0], which is
     * UNKNOWN only because it is declared first, so reordering the constants changes this
     * fallback.
     */
    public static WiperMode find(String name) {
      for (WiperMode _WiperMode : WiperMode.values()) {
        if (_WiperMode.name.equals(name)) {
          return _WiperMode;
       }
      }
      return WiperMode.values().length > 0 ? WiperMode.values()[0] : null;
    }

    public static WiperMode read(String name) {
      return find(name);
    }

    /**
     * mode must be non-null since getName is called on it; the returned string is the one find
     * matches, so write followed by read gives back the same constant.
     */
    public static String write(WiperMode mode) {
      return mode.getName();
    }
  }

  /**
   * 模式
   */
  public static class mode implements EntityType {
    /**
     * @param name 雨刮模式
     */
    public mode(Slot<WiperMode> name) {
      this.name = name;
    }

    /**
     * @return 雨刮模式
     */
    @Required
    public Slot<WiperMode> getName() {
      return name;
    }

    /**
     * @param name 雨刮模式
     */
    @Required
    public mode setName(Slot<WiperMode> name) {
      this.name = name;
      return this;
    }

    public mode() {

    }

    public static mode read(JsonNode jsonObject)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      mode entityType = new mode();
       // name is required, so it is read without a has() check; when the key is absent,
       // JsonNode.get yields null and that null is what readSlot receives.
       entityType.setName(IntentUtils.readSlot(jsonObject.get("name"), WiperMode.class));
      return entityType;
    }

    public static ObjectNode write(mode entityType)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      jsonObject.set("name", IntentUtils.writeSlot(entityType.name));
      return jsonObject;
    }

    @Required
    private Slot<WiperMode> name;
  }

  /**
   * 刮速
   */
  public static class speed implements EntityType {
    /**
     * @return 速度值
     */
    public Optional<Slot<Integer>> getValue() {
      return value;
    }

    /**
     * @param value 速度值
     */
    public speed setValue(Slot<Integer> value) {
      this.value = Optional.of(value);
      return this;
    }


    public speed() {

    }

    public static speed read(JsonNode jsonObject)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      speed entityType = new speed();
      // value is optional: with no "value" key the field stays empty and write produces an empty
      // object, so {} reads and writes back as {}.
      if(jsonObject.has("value")) {
        entityType.setValue(IntentUtils.readSlot(jsonObject.get("value"), Integer.class));
      }
      return entityType;
    }

    public static ObjectNode write(speed entityType)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
      ObjectNode jsonObject = IntentUtils.objectMapper.createObjectNode();
      if(entityType.value.isPresent()) {
        jsonObject.set("value", IntentUtils.writeSlot(entityType.value.get()));
      }

      return jsonObject;
    }

    private Optional<Slot<Integer>> value = (Optional<Slot<Integer>>)Optional.EMPTY;
  }


  /**
   * entity_type has no default and is null until a constructor or setEntityType assigns it;
   * position starts as the shared empty Optional so write can call isPresent without a null check.
   */
  @Required
  private T entity_type;
  private Optional<Slot<VehiclePosition>> position = (Optional<Slot<VehiclePosition>>)Optional.EMPTY;
}
