/*
 * Holds three optional category strings and an optional code, all starting empty; each setter
 * wraps its value and returns this so calls chain.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiTagCategory implements DomainType {

   private Optional<String> category1 = Optional.EMPTY;
   private Optional<String> category2 = Optional.EMPTY;
   private Optional<String> category3 = Optional.EMPTY;
   private Optional<String> code = Optional.EMPTY;

   public Optional<String> getCategory1() {
      return category1;
   }

   public Optional<String> getCategory2() {
      return category2;
   }

   public Optional<String> getCategory3() {
      return category3;
   }

   public Optional<String> getCode() {
      return code;
   }

   /**
    * Each category setter is independent, so category2 may be set while category1 stays empty.
    */
   public PoiTagCategory setCategory1(String category1) {
      this.category1 = Optional.of(category1);
      return this;
   }

   public PoiTagCategory setCategory2(String category2) {
      this.category2 = Optional.of(category2);
      return this;
   }

   public PoiTagCategory setCategory3(String category3) {
      this.category3 = Optional.of(category3);
      return this;
   }

   public PoiTagCategory setCode(String code) {
      this.code = Optional.of(code);
      return this;
   }

}
