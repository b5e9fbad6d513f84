/*
 * Holds a polish intent whose only state is one required entity type. read passes the tag "Polish"
 * and the header to IntentUtils.readEntityType, and write returns what IntentUtils.writeEntityType
 * produces for the stored entity type.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.common.Required;
import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Polish<T extends EntityType> extends IntentionEntity<T, general> {

   @Required
   private T entity_type;

   public Polish() {
   }

   public Polish(final T entity_type)
   {
      this.entity_type = entity_type;
   }

   /**
    * No other keys of root are read here; the whole node and the header go to
    * IntentUtils.readEntityType.
    */
   public static Polish read(final JsonNode root, final Optional<String> header)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      return new Polish<>(IntentUtils.readEntityType(root, "Polish", header));
   }

   /**
    * The cast requires writeEntityType to return an ObjectNode, otherwise a ClassCastException is
    * thrown.
    */
   public static JsonNode write(final Polish item)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
   {
      return (ObjectNode) IntentUtils.writeEntityType(item.entity_type);
   }

   @Override
   public T entityType() {
      return entity_type;
   }

   @Required
   public T getEntityType() {
      return entity_type;
   }

   @Required
   public Polish setEntityType(T entity_type) {
      this.entity_type = entity_type;
      return this;
   }


}
