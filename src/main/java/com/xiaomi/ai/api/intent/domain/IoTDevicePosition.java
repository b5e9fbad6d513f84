/*
 * Value holder for the position slot of IoTDevice, with optional home, room and area strings. Each
 * field starts as Optional.EMPTY, and each setter marks its field present and returns this for
 * chaining. Getters return the Optional unchanged, so an unset part reports isPresent false
 * instead of null.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

public class IoTDevicePosition implements DomainType {
    private Optional<Slot<String>> home = Optional.EMPTY;
    private Optional<Slot<String>> room = Optional.EMPTY;
    private Optional<Slot<String>> area = Optional.EMPTY;

    public IoTDevicePosition setHome(Slot<String> home) {
        this.home = Optional.of(home);
        return this;
    }

    public IoTDevicePosition setRoom(Slot<String> room) {
        this.room = Optional.of(room);
        return this;
    }

    public IoTDevicePosition setArea(Slot<String> area) {
        this.area = Optional.of(area);
        return this;
    }

    public Optional<Slot<String>> getHome() {
        return home;
    }

    public Optional<Slot<String>> getRoom() {
        return room;
    }

    public Optional<Slot<String>> getArea() {
        return area;
    }
}
