package com.xiaomi.ai.api.intent;

import l0.k_2;

import x0.r_2;

public class general implements EntityType {

  /**
   * Ignores its argument, so every node reads as a new instance with no state.
   */
  public static general read(k_2 jsonNode) {
    return new general();
  }

  public static r_2 write(general general) {
    return IntentUtils.objectMapper.l();
  }
}
