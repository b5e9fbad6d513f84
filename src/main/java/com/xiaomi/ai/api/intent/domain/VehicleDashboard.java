/*
 * Maps a dashboard intent entity to and from Jackson JSON trees. The outer class holds only a
 * generic entity type. read gets it from IntentUtils.readEntityType, and write turns it back into
 * an ObjectNode through IntentUtils.writeEntityType, adding no slots of its own. The nested
 * brightnessLevel and brightness types have the same shape: each carries one integer slot under
 * the JSON key "value". That slot is read through IntentUtils.readSlot and written through
 * IntentUtils.writeSlot into a fresh node from the shared objectMapper.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleDashboard<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
  /**
   * This is the only state of the outer class. read sets it through the constructor, and both
   * entityType and getEntityType return this same value.
   */
  @com.xiaomi.ai.api.common.Required
  private T entity_type;
  
  public VehicleDashboard() {}
  
  public VehicleDashboard(T entity_type) {
    this.entity_type = entity_type;
  }
  
  public static VehicleDashboard read(JsonNode data, com.xiaomi.common.Optional<String> language) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    // The literal "VehicleDashboard" and the language go to readEntityType, which decides what T
    // becomes. No other key of data is looked at here.
    VehicleDashboard entity = new VehicleDashboard<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(data, "VehicleDashboard", language));
    return entity;
  }
  
  public static JsonNode write(VehicleDashboard entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    // The cast assumes writeEntityType returns an ObjectNode. Anything else fails here with
    // ClassCastException.
    ObjectNode dataObj = (ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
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
  
  @com.xiaomi.ai.api.common.Required
  public VehicleDashboard setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public static class brightnessLevel implements com.xiaomi.ai.api.intent.EntityType {
    /**
     * read fills this slot from the "value" key, and write emits it under that same key, so a read
     * followed by a write keeps the key name.
     */
    @com.xiaomi.ai.api.common.Required
    private com.xiaomi.ai.api.intent.Slot<Integer> value;
    
    public brightnessLevel() {}
    
    public brightnessLevel(com.xiaomi.ai.api.intent.Slot<Integer> value) {
      this.value = value;
    }
    
    public static brightnessLevel read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      brightnessLevel entity = new brightnessLevel();
      // There is no has check here. If data lacks "value", Jackson's get returns null, and that
      // null is what readSlot receives.
      entity.setValue(com.xiaomi.ai.api.intent.IntentUtils.readSlot(
        data.get("value"), 
        Integer.class));
      return entity;
    }
    
    public static ObjectNode write(brightnessLevel entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      // Each call builds a new node, so the result shares nothing with earlier writes, and only
      // the "value" key is added to it.
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      dataObj.set("value", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.value));
      return dataObj;
    }
    
    @com.xiaomi.ai.api.common.Required
    public com.xiaomi.ai.api.intent.Slot<Integer> getValue() {
      return this.value;
    }
    
    @com.xiaomi.ai.api.common.Required
    public brightnessLevel setValue(com.xiaomi.ai.api.intent.Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
  
  /**
   * Same field, JSON key and read/write logic as brightnessLevel. The two differ only in class
   * identity, which is what an entity_type of one or the other carries.
   */
  public static class brightness implements com.xiaomi.ai.api.intent.EntityType {
    @com.xiaomi.ai.api.common.Required
    private com.xiaomi.ai.api.intent.Slot<Integer> value;
    
    public brightness() {}
    
    public brightness(com.xiaomi.ai.api.intent.Slot<Integer> value) {
      this.value = value;
    }
    
    public static brightness read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      brightness entity = new brightness();
      entity.setValue(com.xiaomi.ai.api.intent.IntentUtils.readSlot(
        data.get("value"), 
        Integer.class));
      return entity;
    }
    
    public static ObjectNode write(brightness entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      dataObj.set("value", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.value));
      return dataObj;
    }
    
    @com.xiaomi.ai.api.common.Required
    public com.xiaomi.ai.api.intent.Slot<Integer> getValue() {
      return this.value;
    }
    
    @com.xiaomi.ai.api.common.Required
    public brightness setValue(com.xiaomi.ai.api.intent.Slot<Integer> value) {
      this.value = value;
      return this;
    }
  }
}
