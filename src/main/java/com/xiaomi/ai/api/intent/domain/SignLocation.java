/*
 * Holds the parts of a location as separate optional values, from country down to block, plus
 * names, an address type, a POI property and a correct word. Every field starts as the shared
 * Optional.EMPTY, and each getter returns the field itself. Each setter wraps its argument with
 * Optional.of and returns the same object, so values can be filled by chained calls in any order.
 * The class has no JSON read or write of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class SignLocation implements DomainType {
    /**
     * Each field stays absent until its setter runs, and nothing fills in a default, so a caller
     * must check isPresent before calling get.
     */
    private Optional<String> country = Optional.EMPTY;
    private Optional<String> province = Optional.EMPTY;
    private Optional<String> city = Optional.EMPTY;
    private Optional<String> district = Optional.EMPTY;
    private Optional<String> town = Optional.EMPTY;
    private Optional<String> block = Optional.EMPTY;
    private Optional<String> extra_name = Optional.EMPTY;
    private Optional<String> name = Optional.EMPTY;
    /**
     * The address type reuses the type nested in NavigationV2 rather than a plain string.
     */
    private Optional<NavigationV2.AddressType> address_type = Optional.EMPTY;
    private Optional<PoiProperty> poi_property = Optional.EMPTY;
    private Optional<String> correct_word = Optional.EMPTY;

    /**
     * Returns the stored Optional itself, so an unset value comes back as Optional.EMPTY rather
     * than null.
     */
    public Optional<NavigationV2.AddressType> getAddressType() {
        return this.address_type;
    }

    public Optional<String> getBlock() {
        return this.block;
    }

    public Optional<String> getCity() {
        return this.city;
    }

    public Optional<String> getCorrectWord() {
        return this.correct_word;
    }

    public Optional<String> getCountry() {
        return this.country;
    }

    public Optional<String> getDistrict() {
        return this.district;
    }

    public Optional<String> getExtraName() {
        return this.extra_name;
    }

    public Optional<String> getName() {
        return this.name;
    }

    public Optional<PoiProperty> getPoiProperty() {
        return this.poi_property;
    }

    public Optional<String> getProvince() {
        return this.province;
    }

    public Optional<String> getTown() {
        return this.town;
    }

    /**
     * Setters overwrite any earlier value and return this; for example, setCity("a").setCity("b")
     * leaves getCity() holding "b".
     */
    public SignLocation setAddressType(NavigationV2.AddressType value) {
        this.address_type = Optional.of(value);
        return this;
    }

    public SignLocation setBlock(String value) {
        this.block = Optional.of(value);
        return this;
    }

    public SignLocation setCity(String value) {
        this.city = Optional.of(value);
        return this;
    }

    public SignLocation setCorrectWord(String value) {
        this.correct_word = Optional.of(value);
        return this;
    }

    public SignLocation setCountry(String value) {
        this.country = Optional.of(value);
        return this;
    }

    public SignLocation setDistrict(String value) {
        this.district = Optional.of(value);
        return this;
    }

    public SignLocation setExtraName(String value) {
        this.extra_name = Optional.of(value);
        return this;
    }

    public SignLocation setName(String value) {
        this.name = Optional.of(value);
        return this;
    }

    public SignLocation setPoiProperty(PoiProperty value) {
        this.poi_property = Optional.of(value);
        return this;
    }

    public SignLocation setProvince(String value) {
        this.province = Optional.of(value);
        return this;
    }

    /**
     * Follows the same pattern as the other setters: any previous town is replaced, not merged.
     */
    public SignLocation setTown(String value) {
        this.town = Optional.of(value);
        return this;
    }
}
