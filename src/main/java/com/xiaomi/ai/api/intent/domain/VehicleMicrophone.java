/*
 * Maps a microphone intent entity to and from JSON. The required entity type goes through
 * IntentUtils.readEntityType and writeEntityType. An optional position slot, typed by the
 * VehiclePosition enum, rides alongside it under the key "position". The slot starts as
 * Optional.EMPTY, is filled only when the input has that key or setPosition is called, and is
 * written only when present.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleMicrophone<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VehiclePosition>> position = com.xiaomi.common.Optional.EMPTY;
  
  @com.xiaomi.ai.api.common.Required
  private T entity_type;
  
  public VehicleMicrophone() {}
  
  public VehicleMicrophone(T entity_type) {
    this.entity_type = entity_type;
  }
  
  public static VehicleMicrophone read(JsonNode data, com.xiaomi.common.Optional<String> language) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    VehicleMicrophone entity = new VehicleMicrophone<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(data, "VehicleMicrophone", language));
    // has is true even when the key maps to JSON null, so an explicit null still reaches readSlot.
    if (data.has("position")) {
      entity.setPosition(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("position"), 
          VehiclePosition.class));
    } 
    return entity;
  }
  
  public static JsonNode write(VehicleMicrophone entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    ObjectNode dataObj = (ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
    // The entity parameter is the raw VehicleMicrophone type, which erases the field's type
    // arguments, hence the Slot cast. set replaces any "position" key the entity-type node already
    // had.
    if (entity.position.isPresent())
      dataObj.set("position", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.position.get())); 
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
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<VehiclePosition>> getPosition() {
    return this.position;
  }
  
  @com.xiaomi.ai.api.common.Required
  public VehicleMicrophone setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public VehicleMicrophone setPosition(com.xiaomi.ai.api.intent.Slot<VehiclePosition> position) {
    this.position = com.xiaomi.common.Optional.of(position);
    return this;
  }
}
