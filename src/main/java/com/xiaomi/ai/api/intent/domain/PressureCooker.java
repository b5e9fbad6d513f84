/*
 * Models a pressure-cooker intent with one required entity type and seven optional slots, plus
 * three entity types (mode, leftTime, cooking) and the PressureCookMode enum that two of them use.
 * read gets the entity type from IntentUtils.readEntityType with the tag "PressureCooker", then
 * sets each optional slot only when its key is present. write starts from the node
 * IntentUtils.writeEntityType produces and adds only the slots that are set. JSON keys match the
 * field names, so a written node reads back with the same slots.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.ai.api.intent.slots.Miai;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class PressureCooker<T extends EntityType> extends IntentionEntity<T, general> {

   @Required
   private T entity_type;

   /**
    * Each optional slot starts empty; read leaves it empty when the key is absent, and write takes
    * empty to mean the key is omitted.
    */
   private Optional<Slot<String>> device = Optional.EMPTY;
   private Optional<Slot<String>> room = Optional.EMPTY;
   private Optional<Slot<Boolean>> is_all_to_operate = Optional.EMPTY;
   private Optional<Slot<String>> sub_category = Optional.EMPTY;
   private Optional<Slot<String>> service_entity = Optional.EMPTY;
   private Optional<Slot<String>> description = Optional.EMPTY;
   private Optional<Slot<Miai.Datetime>> timing = Optional.EMPTY;

   public PressureCooker() {
   }

   public PressureCooker(final T entity_type)
   {
      this.entity_type = entity_type;
   }

   public static PressureCooker read(final JsonNode root, final Optional<String> header)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      // The entity type is read first, so each optional slot below is set on an item that already
      // has it; input with none of the seven keys yields an item with all slots empty.
      final PressureCooker item = new PressureCooker<>(IntentUtils.readEntityType(root, "PressureCooker", header));

      if (root.has("device")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("device"), String.class);
         item.setDevice(value);
      }

      if (root.has("room")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("room"), String.class);
         item.setRoom(value);
      }

      if (root.has("is_all_to_operate")) {
         final Slot<Boolean> value = IntentUtils.readSlot(root.get("is_all_to_operate"), Boolean.class);
         item.setIsAllToOperate(value);
      }

      if (root.has("sub_category")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("sub_category"), String.class);
         item.setSubCategory(value);
      }

      if (root.has("service_entity")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("service_entity"), String.class);
         item.setServiceEntity(value);
      }

      if (root.has("description")) {
         final Slot<String> value = IntentUtils.readSlot(root.get("description"), String.class);
         item.setDescription(value);
      }

      // timing uses Miai.Datetime as its slot value type; the other six slots here hold String or
      // Boolean values.
      if (root.has("timing")) {
         final Slot<Miai.Datetime> value = IntentUtils.readSlot(root.get("timing"), Miai.Datetime.class);
         item.setTiming(value);
      }
      return item;
   }

   public static JsonNode write(final PressureCooker item)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      // The entity-type node is extended in place. ObjectNode.set replaces any field with the same
      // name, so if the entity-type output already had a key such as "room", the slot would
      // overwrite it.
      final ObjectNode ret = (ObjectNode) IntentUtils.writeEntityType(item.entity_type);
      // item is a raw PressureCooker, so item.device.get() has an erased type and must be cast to
      // Slot before writeSlot; each line below follows the same pattern.
      if (item.device.isPresent()) ret.set("device", IntentUtils.writeSlot((Slot) item.device.get()));
      if (item.room.isPresent()) ret.set("room", IntentUtils.writeSlot((Slot) item.room.get()));
      if (item.is_all_to_operate.isPresent()) ret.set("is_all_to_operate", IntentUtils.writeSlot((Slot) item.is_all_to_operate.get()));
      if (item.sub_category.isPresent()) ret.set("sub_category", IntentUtils.writeSlot((Slot) item.sub_category.get()));
      if (item.service_entity.isPresent()) ret.set("service_entity", IntentUtils.writeSlot((Slot) item.service_entity.get()));
      if (item.description.isPresent()) ret.set("description", IntentUtils.writeSlot((Slot) item.description.get()));
      if (item.timing.isPresent()) ret.set("timing", IntentUtils.writeSlot((Slot) item.timing.get()));
      return ret;
   }

   @Override
   public T entityType() {
      return entity_type;
   }

   public Optional<Slot<String>> getDescription() {
      return description;
   }

   public Optional<Slot<String>> getDevice() {
      return device;
   }

   @Required
   public T getEntityType() {
      return entity_type;
   }

   public Optional<Slot<Boolean>> getIsAllToOperate() {
      return is_all_to_operate;
   }

   public Optional<Slot<String>> getRoom() {
      return room;
   }

   public Optional<Slot<String>> getServiceEntity() {
      return service_entity;
   }

   public Optional<Slot<String>> getSubCategory() {
      return sub_category;
   }

   public Optional<Slot<Miai.Datetime>> getTiming() {
      return timing;
   }

   public PressureCooker setDescription(Slot<String> description) {
      this.description = Optional.of(description);
      return this;
   }

   public PressureCooker setDevice(Slot<String> device) {
      this.device = Optional.of(device);
      return this;
   }

   @Required
   public PressureCooker setEntityType(T entity_type) {
      this.entity_type = entity_type;
      return this;
   }

   public PressureCooker setIsAllToOperate(Slot<Boolean> is_all_to_operate) {
      this.is_all_to_operate = Optional.of(is_all_to_operate);
      return this;
   }

   public PressureCooker setRoom(Slot<String> room) {
      this.room = Optional.of(room);
      return this;
   }

   public PressureCooker setServiceEntity(Slot<String> service_entity) {
      this.service_entity = Optional.of(service_entity);
      return this;
   }

   public PressureCooker setSubCategory(Slot<String> sub_category) {
      this.sub_category = Optional.of(sub_category);
      return this;
   }

   public PressureCooker setTiming(Slot<Miai.Datetime> timing) {
      this.timing = Optional.of(timing);
      return this;
   }


   /**
    * Has a single optional name slot holding a PressureCookMode; input without "name" gives an
    * empty mode that writes back as {}.
    */
   public static class mode implements EntityType {

      private Optional<Slot<PressureCookMode>> name = Optional.EMPTY;

      /**
       * Only "name" is looked at; any other keys in root are ignored.
       */
      public static mode read(final JsonNode root)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
      {
         final mode item = new mode();

         if (root.has("name")) {
            final Slot<PressureCookMode> value = IntentUtils.readSlot(root.get("name"), PressureCookMode.class);
            item.setName(value);
         }
         return item;
      }

      public static ObjectNode write(final mode item)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
      {
         final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
         if (item.name.isPresent()) ret.set("name", IntentUtils.writeSlot(item.name.get()));
         return ret;
      }

      public Optional<Slot<PressureCookMode>> getName() {
         return name;
      }

      public mode setName(Slot<PressureCookMode> name) {
         this.name = Optional.of(name);
         return this;
      }

   }

   /**
    * Has no fields: read ignores root and write always returns an empty object node, so the only
    * information is which entity type was chosen.
    */
   public static class leftTime implements EntityType {

      public static leftTime read(final JsonNode root)
      {
         final leftTime item = new leftTime();
         return item;
      }

      public static ObjectNode write(final leftTime item)
      {
         final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
         return ret;
      }

   }

   /**
    * Same shape as mode, but the PressureCookMode slot is stored under the key "mode" instead of
    * "name".
    */
   public static class cooking implements EntityType {

      private Optional<Slot<PressureCookMode>> mode = Optional.EMPTY;

      public static cooking read(final JsonNode root)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
      {
         final cooking item = new cooking();

         if (root.has("mode")) {
            final Slot<PressureCookMode> value = IntentUtils.readSlot(root.get("mode"), PressureCookMode.class);
            item.setMode(value);
         }
         return item;
      }

      public static ObjectNode write(final cooking item)
         throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
      {
         final ObjectNode ret = IntentUtils.objectMapper.createObjectNode();
         if (item.mode.isPresent()) ret.set("mode", IntentUtils.writeSlot(item.mode.get()));
         return ret;
      }

      public Optional<Slot<PressureCookMode>> getMode() {
         return mode;
      }

      public cooking setMode(Slot<PressureCookMode> mode) {
         this.mode = Optional.of(mode);
         return this;
      }

   }

   /**
    * Each constant pairs a numeric id from 1 to 11 with a name string equal to its own identifier;
    * read and write go through the name, never the id.
    */
   public enum PressureCookMode
   {
       /**
        * Jackson uses this constant for unrecognized values only when
        * DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled; find
        * below applies a fallback of its own.
        */
       @JsonEnumDefaultValue
      MultigrainPorridge(1, "MultigrainPorridge"),
      RedMeat(2, "RedMeat"),
      Poultry(3, "Poultry"),
      Beans(4, "Beans"),
      Tendons(5, "Tendons"),
      LowTemperature(6, "LowTemperature"),
      OpenLid(7, "OpenLid"),
      ReheatRice(8, "ReheatRice"),
      Soup(9, "Soup"),
      KeepWarm(10, "KeepWarm"),
      Reheat(11, "Reheat") ;

      private int id;
      private String name;

      PressureCookMode(final int id, final String name)
      {
         this.id = id;
         this.name = name;
      }

      /**
       * Linear scan with case-sensitive String.equals. find("Soup") returns Soup with id 9.
       * find("soup") matches nothing and returns MultigrainPorridge, and so does find(null),
       * because equals(null) is false for every name.
       */
      public static PressureCookMode find(final String name)
      {
         for(PressureCookMode it : PressureCookMode.values())
         {
             if(it.name.equals(name)) return it;
         }
         // unknown names fall back to the first constant
         return PressureCookMode.values().length > 0 ? PressureCookMode.values()[0] : null;
      }

      /**
       * Never returns null for these constants, because find falls back instead of failing.
       */
      public static PressureCookMode read(final String name)
      {
         return find(name);
      }

      /**
       * write(Soup) gives "Soup", and read of that string returns Soup again; a null value throws
       * NullPointerException when getName is called.
       */
      public static String write(final PressureCookMode value)
      {
         return value.getName();
      }

      public int getId() {
         return id;
      }

      public String getName() {
         return name;
      }
   }


}
