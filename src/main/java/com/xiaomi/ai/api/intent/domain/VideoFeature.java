/*
 * Holds three optional boolean flags for a video domain feature: blacklist entity, meaningful
 * entity and play action. Each getter returns the empty Optional until its setter is called, and
 * setters return this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainFeatureType;
import com.xiaomi.common.Optional;

public class VideoFeature implements DomainFeatureType {
  public Optional<Boolean> isBlacklistEntity() {
    return this.is_blacklist_entity;
  }

  public Optional<Boolean> isMeaningfulEntity() {
    return this.is_meaningful_entity;
  }

  public Optional<Boolean> isPlayAction() {
    return this.is_play_action;
  }

  /**
   * The primitive boolean is boxed into the Optional, so a set flag is true or false, never null.
   */
  public VideoFeature setIsBlacklistEntity(boolean value) {
    this.is_blacklist_entity = Optional.of(value);
    return this;
  }

  public VideoFeature setIsMeaningfulEntity(boolean value) {
    this.is_meaningful_entity = Optional.of(value);
    return this;
  }

  public VideoFeature setIsPlayAction(boolean value) {
    this.is_play_action = Optional.of(value);
    return this;
  }

  private Optional<Boolean> is_meaningful_entity = (Optional<Boolean>)Optional.EMPTY;
  private Optional<Boolean> is_blacklist_entity = (Optional<Boolean>)Optional.EMPTY;
  private Optional<Boolean> is_play_action = (Optional<Boolean>)Optional.EMPTY;
}
