/*
 * Value holder for the device slot of IoTDevice, with optional category, sub-category and name
 * strings that each start as Optional.EMPTY. Setters mark a field present and return this for
 * chaining. Getters return the Optional, so callers test isPresent. The class has no JSON methods
 * of its own.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.DomainType;
import com.xiaomi.ai.api.intent.Slot;
import com.xiaomi.common.Optional;

public class IoTDeviceDevice implements DomainType {
    private Optional<Slot<String>> category = Optional.EMPTY;
    private Optional<Slot<String>> sub_category = Optional.EMPTY;
    private Optional<Slot<String>> name = Optional.EMPTY;

    public IoTDeviceDevice setCategory(Slot<String> category) {
        this.category = Optional.of(category);
        return this;
    }

    public IoTDeviceDevice setSubCategory(Slot<String> sub_category) {
        this.sub_category = Optional.of(sub_category);
        return this;
    }

    public IoTDeviceDevice setName(Slot<String> name) {
        this.name = Optional.of(name);
        return this;
    }

    public Optional<Slot<String>> getCategory() {
        return category;
    }

    public Optional<Slot<String>> getSubCategory() {
        return sub_category;
    }

    public Optional<Slot<String>> getName() {
        return name;
    }
}
