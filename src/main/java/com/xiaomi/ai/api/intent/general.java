/*
 * An entity type with no fields: read ignores its JSON node and write returns an empty object
 * node.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class general implements EntityType {

  public static general read(JsonNode jsonNode) {
    return new general();
  }

  public static ObjectNode write(general general) {
    return IntentUtils.objectMapper.createObjectNode();
  }
}
