/*
 * Value holder for the service slot nested inside IoTDeviceProperty, with optional name, category
 * and sub_module strings that each start as Optional.EMPTY. Setters mark a field present and
 * return this for chaining. Getters return the stored Optional, so absence shows as isPresent
 * false rather than null.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

public class IoTDevicePropertyService implements DomainType {
    private Optional<Slot<String>> name = Optional.EMPTY;
    private Optional<Slot<String>> category = Optional.EMPTY;
    private Optional<Slot<String>> sub_module = Optional.EMPTY;

    public IoTDevicePropertyService setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }

    public IoTDevicePropertyService setCategory(Slot<String> category) {
        this.category = Optional.of(category);
        return this;
    }

    public Optional<Slot<String>> getCategory() {
        return category;
    }

    public IoTDevicePropertyService setSubModule(Slot<String> sub_module) {
        this.sub_module = Optional.of(sub_module);
        return this;
    }


    public Optional<Slot<String>> getSubModule() {
        return sub_module;
    }
}
