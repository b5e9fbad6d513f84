/*
 * Holds six optional values, all starting EMPTY: a SignLocation, a distance, the nearest and
 * is_next flags, an ordinal and a NearbyType. Each fluent setter wraps its argument with
 * Optional.of and returns this, and nothing here resets a field or reads or writes JSON.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.common.Optional;

public class Nearby implements DomainType {

    private Optional<SignLocation> sign_location = (Optional<SignLocation>) Optional.EMPTY;

    private Optional<Double> distance = (Optional<Double>) Optional.EMPTY;

    private Optional<Boolean> nearest = (Optional<Boolean>) Optional.EMPTY;

    private Optional<Boolean> is_next = (Optional<Boolean>) Optional.EMPTY;

    private Optional<Integer> ordinal = (Optional<Integer>) Optional.EMPTY;

    private Optional<NearbyType> nearby_type = (Optional<NearbyType>) Optional.EMPTY;

    public Nearby() {
    }

    public Optional<Double> getDistance() {
        return this.distance;
    }

    public Optional<NearbyType> getNearbyType() {
        return this.nearby_type;
    }

    public Optional<Integer> getOrdinal() {
        return this.ordinal;
    }

    public Optional<SignLocation> getSignLocation() {
        return this.sign_location;
    }

    /**
     * Returns Optional<Boolean>, not boolean, so EMPTY (never set) stays distinct from false.
     */
    public Optional<Boolean> isNearest() {
        return this.nearest;
    }

    public Optional<Boolean> isNext() {
        return this.is_next;
    }

    /**
     * Takes a primitive double that autoboxes to Double, so null can't be passed, and getDistance
     * then reports present.
     */
    public Nearby setDistance(double distance) {
        this.distance = Optional.of(distance);
        return this;
    }

    public Nearby setIsNext(boolean isNext) {
        this.is_next = Optional.of(isNext);
        return this;
    }

    public Nearby setNearbyType(NearbyType nearbyType) {
        this.nearby_type = Optional.of(nearbyType);
        return this;
    }

    public Nearby setNearest(boolean nearest) {
        this.nearest = Optional.of(nearest);
        return this;
    }

    public Nearby setOrdinal(int ordinal) {
        this.ordinal = Optional.of(ordinal);
        return this;
    }

    public Nearby setSignLocation(SignLocation signLocation) {
        this.sign_location = Optional.of(signLocation);
        return this;
    }
}
