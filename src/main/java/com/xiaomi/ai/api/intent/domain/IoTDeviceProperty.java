/*
 * Value holder for the property slot of IoTDevice. It has an optional name and a nested service
 * slot of type IoTDevicePropertyService. It also has a value described by separate value,
 * value_type and value_unit strings. All five fields start as Optional.EMPTY; setters mark one
 * present and return this, and getters return the stored Optional.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

public class IoTDeviceProperty implements DomainType {
    private Optional<Slot<String>> name = Optional.EMPTY;
    private Optional<Slot<IoTDevicePropertyService>> service = Optional.EMPTY;
    private Optional<Slot<String>> value = Optional.EMPTY;
    private Optional<Slot<String>> value_type = Optional.EMPTY;
    private Optional<Slot<String>> value_unit = Optional.EMPTY;

    public IoTDeviceProperty setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public IoTDeviceProperty setService(Slot<IoTDevicePropertyService> service) {
        this.service = Optional.of(service);
        return this;
    }

    /**
     * The value is kept as a String whatever its kind. value_type and value_unit are separate
     * optional slots, so a reader that needs the full value must combine all three and allow for
     * any of them being absent.
     */
    public IoTDeviceProperty setValue(Slot<String> value) {
        this.value = Optional.of(value);
        return this;
    }

    public IoTDeviceProperty setValueType(Slot<String> value_type) {
        this.value_type = Optional.of(value_type);
        return this;
    }

    public IoTDeviceProperty setValueUnit(Slot<String> value_unit) {
        this.value_unit = Optional.of(value_unit);
        return this;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public Optional<Slot<IoTDevicePropertyService>> getService() {
        return service;
    }

    public Optional<Slot<String>> getValue() {
        return value;
    }

    public Optional<Slot<String>> getValueType() {
        return value_type;
    }

    public Optional<Slot<String>> getValueUnit() {
        return value_unit;
    }

}
