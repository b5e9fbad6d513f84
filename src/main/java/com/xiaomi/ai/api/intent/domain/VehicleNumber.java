/*
 * Maps a vehicle-number intent entity that carries no data. read ignores both arguments and
 * returns a new instance, and write ignores its entity and returns an empty object from the shared
 * objectMapper. entityType builds a new general instance on every call instead of returning a
 * stored field.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class VehicleNumber<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
  public static VehicleNumber read(JsonNode data, com.xiaomi.common.Optional<String> language) {
    VehicleNumber entity = new VehicleNumber<>();
    return entity;
  }
  
  public static JsonNode write(VehicleNumber entity) {
    ObjectNode dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.createObjectNode();
    return dataObj;
  }
  
  @Override
  public T entityType() {
    return (T)new com.xiaomi.ai.api.intent.general();
  }
}
