package com.xiaomi.ai.api.intent.domain;

/**
 * Holds no fields: read ignores data and language, write adds nothing, and entityType returns a
 * new general on each call.
 */
public class VehicleNumber<T extends com.xiaomi.ai.api.intent.EntityType> extends com.xiaomi.ai.api.intent.IntentionEntity<T, com.xiaomi.ai.api.intent.general> {
  public static VehicleNumber read(l0.k_2 data, com.xiaomi.common.Optional<String> language) {
    VehicleNumber entity = new VehicleNumber<>();
    return entity;
  }
  
  public static l0.k_2 write(VehicleNumber entity) {
    x0.r_2 dataObj = com.xiaomi.ai.api.intent.IntentUtils.objectMapper.l();
    return dataObj;
  }
  
  @Override
  public T entityType() {
    return (T)new com.xiaomi.ai.api.intent.general();
  }
}
