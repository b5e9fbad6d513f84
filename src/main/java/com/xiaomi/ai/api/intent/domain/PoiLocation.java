/*
 * Holds two independent optional parts, nearby and sign location; each starts empty, and each
 * setter wraps its argument and returns this for chaining.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiLocation implements DomainType {

   private Optional<Nearby> nearby = Optional.EMPTY;
   private Optional<SignLocation> sign_location = Optional.EMPTY;

   public Optional<Nearby> getNearby() {
      return nearby;
   }

   public Optional<SignLocation> getSignLocation() {
      return sign_location;
   }

   public PoiLocation setNearby(Nearby nearby) {
      this.nearby = Optional.of(nearby);
      return this;
   }

   public PoiLocation setSignLocation(SignLocation sign_location) {
      this.sign_location = Optional.of(sign_location);
      return this;
   }

}
