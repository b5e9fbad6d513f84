/*
 * Maps a vehicle-module intent entity to and from JSON. The outer class carries a required entity
 * type plus eleven optional slots: nine plain strings, one Miai Datetime and one Miai Duration.
 * Each slot starts as Optional.EMPTY, is filled by read only when its JSON key is present, and is
 * emitted by write only when set, under the same snake_case key. The nested adjustment, mode and
 * status are entity types in their own right: adjustment holds five optional value slots, status
 * one optional sub_type slot, and mode none. Setters wrap their argument in Optional.of and return
 * this, so calls can be chained.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleModule<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
  /**
   * Field names serve as JSON keys only through the string literals in read and write. Renaming a
   * field without touching those literals leaves the JSON unchanged, but changing a literal in
   * only one of the two methods makes them disagree.
   */
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> attribute = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> attribute_type = com.xiaomi.common.Optional.EMPTY;
  
  /**
   * read passes Miai.Datetime.class to readSlot for this key, unlike the String.class used for
   * most other slots.
   */
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> datetime = com.xiaomi.common.Optional.EMPTY;
  
  /**
   * Likewise read with Miai.Duration.class.
   */
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Duration>> duration = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> vehicle_device = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> position = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> execution_device = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> execution_device_custom_name = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> relative_position = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> select = com.xiaomi.common.Optional.EMPTY;
  
  private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> driver_range = com.xiaomi.common.Optional.EMPTY;
  
  /**
   * Unlike the slots, the required entity type is not wrapped in Optional; read sets it through
   * the constructor.
   */
  @com.xiaomi.ai.api.common.Required
  private T entity_type;
  
  public VehicleModule() {}
  
  public VehicleModule(T entity_type) {
    this.entity_type = entity_type;
  }
  
  public static VehicleModule read(JsonNode data, com.xiaomi.common.Optional<String> language) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    // The entity type is resolved first, from the whole data node, using the literal
    // "VehicleModule". The slot checks below then look at individual keys of that same node, so
    // one JSON object carries both the entity type and the slots.
    VehicleModule entity = new VehicleModule<>(com.xiaomi.ai.api.intent.IntentUtils.readEntityType(data, "VehicleModule", language));
    // Each if stands alone, and the order only decides the order of calls. A key present with JSON
    // null still passes has and is handed to readSlot.
    if (data.has("attribute"))
      entity.setAttribute(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("attribute"), 
          String.class)); 
    // attribute_type is read independently of attribute; neither requires the other.
    if (data.has("attribute_type"))
      entity.setAttributeType(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("attribute_type"), 
          String.class)); 
    if (data.has("datetime"))
      entity.setDatetime(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("datetime"), 
          com.xiaomi.ai.api.intent.slots.Miai.Datetime.class)); 
    if (data.has("duration"))
      entity.setDuration(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("duration"), 
          com.xiaomi.ai.api.intent.slots.Miai.Duration.class)); 
    if (data.has("vehicle_device"))
      entity.setVehicleDevice(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("vehicle_device"), 
          String.class)); 
    // Unlike VehicleMicrophone, position here is read with String.class rather than an enum class.
    if (data.has("position"))
      entity.setPosition(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("position"), 
          String.class)); 
    if (data.has("execution_device"))
      entity.setExecutionDevice(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("execution_device"), 
          String.class)); 
    // execution_device_custom_name is independent of execution_device, and read accepts either one
    // without the other.
    if (data.has("execution_device_custom_name"))
      entity.setExecutionDeviceCustomName(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("execution_device_custom_name"), 
          String.class)); 
    if (data.has("relative_position"))
      entity.setRelativePosition(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("relative_position"), 
          String.class)); 
    // A new slot needs a matching field, read branch, write branch, getter and setter; if one side
    // is missed, the slot is dropped on the way in or out.
    if (data.has("select"))
      entity.setSelect(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("select"), 
          String.class)); 
    // Keys other than these eleven produce no slot in this method.
    if (data.has("driver_range"))
      entity.setDriverRange(
        com.xiaomi.ai.api.intent.IntentUtils.readSlot(
          data.get("driver_range"), 
          String.class)); 
    return entity;
  }
  
  public static JsonNode write(VehicleModule entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
    // Starts from the entity-type node, so its fields come first and the present slots are
    // appended in the fixed order below. ObjectNode.set overwrites any key that node already
    // holds; for example, a "position" field from the entity type would be replaced by the
    // position slot.
    ObjectNode dataObj = (ObjectNode)com.xiaomi.ai.api.intent.IntentUtils.writeEntityType(entity.entity_type);
    // An absent slot produces no key at all, not a JSON null, so reading the written object back
    // leaves that field at Optional.EMPTY. The raw Slot cast is needed because the raw
    // VehicleModule parameter erases the fields' type arguments; the same pattern repeats for
    // every slot.
    if (entity.attribute.isPresent())
      dataObj.set("attribute", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.attribute.get())); 
    if (entity.attribute_type.isPresent())
      dataObj.set("attribute_type", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.attribute_type.get())); 
    if (entity.datetime.isPresent())
      dataObj.set("datetime", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.datetime.get())); 
    if (entity.duration.isPresent())
      dataObj.set("duration", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.duration.get())); 
    if (entity.vehicle_device.isPresent())
      dataObj.set("vehicle_device", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.vehicle_device.get())); 
    if (entity.position.isPresent())
      dataObj.set("position", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.position.get())); 
    if (entity.execution_device.isPresent())
      dataObj.set("execution_device", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.execution_device.get())); 
    if (entity.execution_device_custom_name.isPresent())
      dataObj.set("execution_device_custom_name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.execution_device_custom_name.get())); 
    if (entity.relative_position.isPresent())
      dataObj.set("relative_position", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.relative_position.get())); 
    if (entity.select.isPresent())
      dataObj.set("select", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.select.get())); 
    if (entity.driver_range.isPresent())
      dataObj.set("driver_range", com.xiaomi.ai.api.intent.IntentUtils.writeSlot((com.xiaomi.ai.api.intent.Slot)entity.driver_range.get())); 
    return dataObj;
  }
  
  /**
   * Returns the same value as getEntityType; this override fulfils the IntentionEntity contract.
   */
  @Override
  public T entityType() {
    return this.entity_type;
  }
  
  /**
   * Getters return the stored Optional itself. For a slot never set or read, that is
   * Optional.EMPTY rather than null, so callers test isPresent before get.
   */
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getAttribute() {
    return this.attribute;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getAttributeType() {
    return this.attribute_type;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime>> getDatetime() {
    return this.datetime;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getDriverRange() {
    return this.driver_range;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Duration>> getDuration() {
    return this.duration;
  }
  
  @com.xiaomi.ai.api.common.Required
  public T getEntityType() {
    return this.entity_type;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getExecutionDevice() {
    return this.execution_device;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getExecutionDeviceCustomName() {
    return this.execution_device_custom_name;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getPosition() {
    return this.position;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getRelativePosition() {
    return this.relative_position;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getSelect() {
    return this.select;
  }
  
  public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getVehicleDevice() {
    return this.vehicle_device;
  }
  
  /**
   * Every setter stores Optional.of(argument). None of them puts a field back to Optional.EMPTY,
   * so once set, a slot stays present until it is replaced.
   */
  public VehicleModule setAttribute(com.xiaomi.ai.api.intent.Slot<String> attribute) {
    this.attribute = com.xiaomi.common.Optional.of(attribute);
    return this;
  }
  
  public VehicleModule setAttributeType(com.xiaomi.ai.api.intent.Slot<String> attribute_type) {
    this.attribute_type = com.xiaomi.common.Optional.of(attribute_type);
    return this;
  }
  
  public VehicleModule setDatetime(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Datetime> datetime) {
    this.datetime = com.xiaomi.common.Optional.of(datetime);
    return this;
  }
  
  public VehicleModule setDriverRange(com.xiaomi.ai.api.intent.Slot<String> driver_range) {
    this.driver_range = com.xiaomi.common.Optional.of(driver_range);
    return this;
  }
  
  public VehicleModule setDuration(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Duration> duration) {
    this.duration = com.xiaomi.common.Optional.of(duration);
    return this;
  }
  
  @com.xiaomi.ai.api.common.Required
  public VehicleModule setEntityType(T entity_type) {
    this.entity_type = entity_type;
    return this;
  }
  
  public VehicleModule setExecutionDevice(com.xiaomi.ai.api.intent.Slot<String> execution_device) {
    this.execution_device = com.xiaomi.common.Optional.of(execution_device);
    return this;
  }
  
  public VehicleModule setExecutionDeviceCustomName(com.xiaomi.ai.api.intent.Slot<String> execution_device_custom_name) {
    this.execution_device_custom_name = com.xiaomi.common.Optional.of(execution_device_custom_name);
    return this;
  }
  
  public VehicleModule setPosition(com.xiaomi.ai.api.intent.Slot<String> position) {
    this.position = com.xiaomi.common.Optional.of(position);
    return this;
  }
  
  public VehicleModule setRelativePosition(com.xiaomi.ai.api.intent.Slot<String> relative_position) {
    this.relative_position = com.xiaomi.common.Optional.of(relative_position);
    return this;
  }
  
  public VehicleModule setSelect(com.xiaomi.ai.api.intent.Slot<String> select) {
    this.select = com.xiaomi.common.Optional.of(select);
    return this;
  }
  
  public VehicleModule setVehicleDevice(com.xiaomi.ai.api.intent.Slot<String> vehicle_device) {
    this.vehicle_device = com.xiaomi.common.Optional.of(vehicle_device);
    return this;
  }
  
  /**
   * Nested entity type with five independent optional slots, any subset of which may be present.
   * number is typed as Miai.Number, percent as Miai.Fraction and multiple as Miai.Multiple, while
   * name and unit are strings.
   */
  public static class adjustment implements com.xiaomi.ai.api.intent.EntityType {
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> name = com.xiaomi.common.Optional.EMPTY;
    
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> number = com.xiaomi.common.Optional.EMPTY;
    
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Fraction>> percent = com.xiaomi.common.Optional.EMPTY;
    
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Multiple>> multiple = com.xiaomi.common.Optional.EMPTY;
    
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> unit = com.xiaomi.common.Optional.EMPTY;
    
    /**
     * Same key-presence pattern as the outer read, but with no entity-type step, so an empty
     * object yields an adjustment with every slot empty.
     */
    public static adjustment read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      adjustment entity = new adjustment();
      if (data.has("name"))
        entity.setName(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("name"), 
            String.class)); 
      // number, percent and multiple are each checked separately, so input may carry several of
      // them at once and all are kept.
      if (data.has("number"))
        entity.setNumber(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("number"), 
            com.xiaomi.ai.api.intent.slots.Miai.Number.class)); 
      if (data.has("percent"))
        entity.setPercent(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("percent"), 
            com.xiaomi.ai.api.intent.slots.Miai.Fraction.class)); 
      if (data.has("multiple"))
        entity.setMultiple(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("multiple"), 
            com.xiaomi.ai.api.intent.slots.Miai.Multiple.class)); 
      if (data.has("unit"))
        entity.setUnit(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("unit"), 
            String.class)); 
      return entity;
    }
    
    /**
     * Builds a fresh empty node. No cast is needed here because adjustment is not generic, so
     * get() already returns a typed Slot.
     */
    public static ObjectNode write(adjustment entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      // Keys are written in the order name, number, percent, multiple, unit, and only for present
      // slots. An adjustment with only number set writes an object with the single key "number".
      if (entity.name.isPresent())
        dataObj.set("name", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.name.get())); 
      if (entity.number.isPresent())
        dataObj.set("number", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.number.get())); 
      if (entity.percent.isPresent())
        dataObj.set("percent", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.percent.get())); 
      if (entity.multiple.isPresent())
        dataObj.set("multiple", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.multiple.get())); 
      if (entity.unit.isPresent())
        dataObj.set("unit", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.unit.get())); 
      return dataObj;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Multiple>> getMultiple() {
      return this.multiple;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getName() {
      return this.name;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number>> getNumber() {
      return this.number;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Fraction>> getPercent() {
      return this.percent;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getUnit() {
      return this.unit;
    }
    
    /**
     * Setters return the same adjustment, so calls chain, as in new
     * adjustment().setNumber(n).setUnit(u).
     */
    public adjustment setMultiple(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Multiple> multiple) {
      this.multiple = com.xiaomi.common.Optional.of(multiple);
      return this;
    }
    
    public adjustment setName(com.xiaomi.ai.api.intent.Slot<String> name) {
      this.name = com.xiaomi.common.Optional.of(name);
      return this;
    }
    
    public adjustment setNumber(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Number> number) {
      this.number = com.xiaomi.common.Optional.of(number);
      return this;
    }
    
    public adjustment setPercent(com.xiaomi.ai.api.intent.Slot<com.xiaomi.ai.api.intent.slots.Miai.Fraction> percent) {
      this.percent = com.xiaomi.common.Optional.of(percent);
      return this;
    }
    
    public adjustment setUnit(com.xiaomi.ai.api.intent.Slot<String> unit) {
      this.unit = com.xiaomi.common.Optional.of(unit);
      return this;
    }
  }
  
  /**
   * Carries no slots. read ignores data, and write returns objectMapper.createObjectNode() with nothing added.
   */
  public static class mode implements com.xiaomi.ai.api.intent.EntityType {
    public static mode read(JsonNode data) {
      mode entity = new mode();
      return entity;
    }
    
    public static ObjectNode write(mode entity) {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      return dataObj;
    }
  }
  
  /**
   * Entity type with one optional string slot stored under "sub_type". Reading {} and writing a
   * fresh status both give an object without that key.
   */
  public static class status implements com.xiaomi.ai.api.intent.EntityType {
    private com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> sub_type = com.xiaomi.common.Optional.EMPTY;
    
    /**
     * No key is required for the type itself: input without sub_type still yields a status, just
     * with the slot empty.
     */
    public static status read(JsonNode data) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      status entity = new status();
      // Same presence check as elsewhere, so a sub_type of JSON null still reaches readSlot.
      if (data.has("sub_type"))
        entity.setSubType(
          com.xiaomi.ai.api.intent.IntentUtils.readSlot(
            data.get("sub_type"), 
            String.class)); 
      return entity;
    }
    
    /**
     * Only sub_type is ever added, so the result has zero or one key.
     */
    public static ObjectNode write(status entity) throws IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
      ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
      if (entity.sub_type.isPresent())
        dataObj.set("sub_type", com.xiaomi.ai.api.intent.IntentUtils.writeSlot(entity.sub_type.get())); 
      return dataObj;
    }
    
    public com.xiaomi.common.Optional<com.xiaomi.ai.api.intent.Slot<String>> getSubType() {
      return this.sub_type;
    }
    
    public status setSubType(com.xiaomi.ai.api.intent.Slot<String> sub_type) {
      this.sub_type = com.xiaomi.common.Optional.of(sub_type);
      return this;
    }
  }
}
