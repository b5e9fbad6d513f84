/*
 * Describes a slot declaration: its name, whether it is required, its type and an optional list of
 * value strings. The setters return this, so one instance can be built in a single chained
 * expression.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.List;

public class SlotInfo {
    private String name;
    private boolean required;
    private String type;
    /**
     * This is empty by default; only the four-argument constructor or setValues fills it.
     */
    private Optional<List<String>> values = Optional.EMPTY;

    public SlotInfo() {
    }

    public SlotInfo(String name, boolean required, String type) {
        this.name = name;
        this.required = required;
        this.type = type;
    }

    public SlotInfo(String name, boolean required, String type, Optional<List<String>> values) {
        this.name = name;
        this.required = required;
        this.type = type;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Optional<List<String>> getValues() {
        return values;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * For example, new SlotInfo().setName(n).setRequired(true).setType(t) fills every field except
     * values.
     */
    public SlotInfo setName(String name) {
        this.name = name;
        return this;
    }

    public SlotInfo setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public SlotInfo setType(String type) {
        this.type = type;
        return this;
    }

    public SlotInfo setValues(Optional<List<String>> values) {
        this.values = values;
        return this;
    }
}
