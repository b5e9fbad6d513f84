/*
 * Defines the ImageSuggestion intent entity, which holds only an entity type T and converts it to
 * and from Jackson trees. read has IntentUtils resolve the type from the node, the domain name
 * "ImageSuggestion" and the optional class hint. write returns the type's own node unchanged apart
 * from the cast.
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

public class ImageSuggestion<T extends EntityType> extends
    IntentionEntity<T, general> {

  @Required
  private T entity_type;

  public ImageSuggestion(T entityType) {
    this.entity_type = entityType;
  }

  /**
   * The no-argument form leaves entity_type null until setEntityType assigns it.
   */
  public ImageSuggestion() {
  }

  public static ImageSuggestion read(JsonNode obj, Optional<String> cls)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    ImageSuggestion entity = new ImageSuggestion<>(IntentUtils.readEntityType(obj, "ImageSuggestion", cls));
    return entity;
  }

  public static JsonNode write(ImageSuggestion e)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // The cast throws ClassCastException if writeEntityType returns anything but an ObjectNode.
    ObjectNode obj = (ObjectNode) IntentUtils.writeEntityType(e.entity_type);
    return obj;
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
  public ImageSuggestion setEntityType(T entityType) {
    this.entity_type = entityType;
    return this;
  }
}
