/*
 * Maps a vehicle-model intent entity to and from JSON. The outer class pairs a required entity
 * type with two optional slots, a VehicleModelPosition enum slot and a free-text style slot. Each
 * slot is read only when its key is present and written, after the entity-type fields, only when
 * set. Of the three nested entity types, sticker carries one optional content slot, while the
 * other two carry nothing, so their read ignores the input and their write yields an empty object.
 * VehicleModelPosition maps names to constants, falling back to a default instead of failing.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleModel<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VehicleModelPosition>> vehicle_model_position = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> style = com.xiaomi.common.Optional.EMPTY;
  
  @com.xiaomi.ai.api.common.Required
  private T entity_type;
  
  public VehicleModel() {}
  
  public VehicleModel(T entity_type) {
    this.entity_type = entity_type;
  }
  
  public static VehicleModel read(JsonNode data, com.xiaomi.common.Optional<String> language) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    VehicleModel entity = new VehicleModel<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(data, "VehicleModel", language));
    // The two keys are tested independently, so either, both or neither slot may be set. A missing
    // key leaves its field at Optional.EMPTY.
    if (data.has("vehicle_model_position"))
      entity.setVehicleModelPosition(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("vehicle_model_position"), 
          VehicleModelPosition.class)); 
    if (data.has("style"))
      entity.setStyle(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("style"), 
          String.class)); 
    return entity;
  }
  
  public static JsonNode write(VehicleModel entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    ObjectNode dataObj = (ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
    // Slots are appended after the entity-type fields, position before style. A key of the same
    // name coming from writeEntityType would be replaced by set.
    if (entity.vehicle_model_position.isPresent())
      dataObj.set("vehicle_model_position", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.vehicle_model_position.get())); 
    if (entity.style.isPresent())
      dataObj.set("style", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.style.get())); 
    return dataObj;
  }
  
  @Override
  public T entityType() {
    return this.entity_type;
  }
  
  @com.xiaomi.ai.api.common.Required
  public T getEntityType() {
    return this.entity_type;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getStyle() {
    return this.style;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VehicleModelPosition>> getVehicleModelPosition() {
    return this.vehicle_model_position;
  }
  
  @com.xiaomi.ai.api.common.Required
  public VehicleModel setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public VehicleModel setStyle(com.xiaomi.ai.api.intent.Slot<String> style) {
    this.style = com.xiaomi.common.Optional.of(style);
    return this;
  }
  
  public VehicleModel setVehicleModelPosition(com.xiaomi.ai.api.intent.Slot<VehicleModelPosition> vehicle_model_position) {
    this.vehicle_model_position = com.xiaomi.common.Optional.of(vehicle_model_position);
    return this;
  }
  
  /**
   * Marker type with no slots: read returns a new instance whatever data holds, and write returns
   * an empty object.
   */
  public static class style implements com.xiaomi.ai.api.intent.EntityType {
    public static style read(JsonNode data) {
      style entity = new style();
      return entity;
    }
    
    public static ObjectNode write(style entity) {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      return dataObj;
    }
  }
  
  public static class sticker implements com.xiaomi.ai.api.intent.EntityType {
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> content = com.xiaomi.common.Optional.EMPTY;
    
    public static sticker read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      sticker entity = new sticker();
      // content is optional, so a sticker read from data without that key writes back as an empty
      // object.
      if (data.has("content"))
        entity.setContent(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("content"), 
            String.class)); 
      return entity;
    }
    
    public static ObjectNode write(sticker entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.content.isPresent())
        dataObj.set("content", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.content.get())); 
      return dataObj;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getContent() {
      return this.content;
    }
    
    public sticker setContent(com.xiaomi.ai.api.intent.Slot<String> content) {
      this.content = com.xiaomi.common.Optional.of(content);
      return this;
    }
  }
  
  /**
   * Each constant stores an id equal to its declaration position, 0 through 8, and a name
   * identical to its identifier.
   */
  public static enum VehicleModelPosition {
    /**
     * With Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled, this annotation maps
     * unknown input to CarPainting, the same constant find returns for unmatched names.
     */
    @JsonEnumDefaultValue CarPainting(0, "CarPainting"),
    FrontTrunk(1, "FrontTrunk"),
    RearTrunk(2, "RearTrunk"),
    LeftRow1Door(3, "LeftRow1Door"),
    RightRow1Door(4, "RightRow1Door"),
    LeftRow2Door(5, "LeftRow2Door"),
    RightRow2Door(6, "RightRow2Door"),
    LeftRow3Door(7, "LeftRow3Door"),
    RightRow3Door(8, "RightRow3Door");
    
    private int id;
    
    private String name;
    
    VehicleModelPosition(int id, String value) {
      this.id = id;
      this.name = value;
    }
    
    /**
     * Linear scan comparing the stored name case-sensitively. find("FrontTrunk") returns
     * FrontTrunk, while find("fronttrunk") or find(null) matches nothing and falls back to
     * CarPainting, so a caller cannot tell an unknown name from a real CarPainting.
     */
    public static VehicleModelPosition find(String name) {
      for (VehicleModelPosition position : values()) {
        if (position.name.equals(name))
          return position; 
      } 
      // no match: fall back to the first constant
      return (values()).length > 0 ? values()[0] : null;
    }
    
    /**
     * read and write form the string codec for this enum. write returns getName(), which find maps
     * back to the same constant, so the two round-trip.
     */
    public static VehicleModelPosition read(String name) {
      return find(name);
    }
    
    public static String write(VehicleModelPosition position) {
      return position.getName();
    }
    
    public int getId() {
      return this.id;
    }
    
    public String getName() {
      return this.name;
    }
  }
  
  /**
   * Like style, a marker type with no slots: read and write both ignore their argument.
   */
  public static class original implements com.xiaomi.ai.api.intent.EntityType {
    public static original read(JsonNode data) {
      original entity = new original();
      return entity;
    }
    
    public static ObjectNode write(original entity) {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      return dataObj;
    }
  }
}
