/*
 * Holds eight optional POI attributes that all start empty, seven plain strings and one nested
 * PoiTagCategory. Each setter wraps its argument in Optional and returns this, so calls chain,
 * such as new PoiProperty().setBrand(b).setPrice(p), leaving the other six fields empty.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class PoiProperty implements DomainType {

   /**
    * The only field that is not a String; it holds a PoiTagCategory whose own fields are optional
    * as well.
    */
   private Optional<PoiTagCategory> poi_type = Optional.EMPTY;
   private Optional<String> parking_type = Optional.EMPTY;
   private Optional<String> aggregate_rating = Optional.EMPTY;
   private Optional<String> price = Optional.EMPTY;
   private Optional<String> brand = Optional.EMPTY;
   private Optional<String> properties = Optional.EMPTY;
   private Optional<String> status = Optional.EMPTY;
   private Optional<String> city_code = Optional.EMPTY;

   public Optional<String> getAggregateRating() {
      return aggregate_rating;
   }

   public Optional<String> getBrand() {
      return brand;
   }

   public Optional<String> getCityCode() {
      return city_code;
   }

   public Optional<String> getParkingType() {
      return parking_type;
   }

   public Optional<PoiTagCategory> getPoiType() {
      return poi_type;
   }

   public Optional<String> getPrice() {
      return price;
   }

   public Optional<String> getProperties() {
      return properties;
   }

   public Optional<String> getStatus() {
      return status;
   }

   /**
    * Calling a setter again replaces the earlier value; no method here resets a field to empty.
    */
   public PoiProperty setAggregateRating(String aggregate_rating) {
      this.aggregate_rating = Optional.of(aggregate_rating);
      return this;
   }

   public PoiProperty setBrand(String brand) {
      this.brand = Optional.of(brand);
      return this;
   }

   public PoiProperty setCityCode(String city_code) {
      this.city_code = Optional.of(city_code);
      return this;
   }

   public PoiProperty setParkingType(String parking_type) {
      this.parking_type = Optional.of(parking_type);
      return this;
   }

   public PoiProperty setPoiType(PoiTagCategory poi_type) {
      this.poi_type = Optional.of(poi_type);
      return this;
   }

   public PoiProperty setPrice(String price) {
      this.price = Optional.of(price);
      return this;
   }

   public PoiProperty setProperties(String properties) {
      this.properties = Optional.of(properties);
      return this;
   }

   public PoiProperty setStatus(String status) {
      this.status = Optional.of(status);
      return this;
   }

}
