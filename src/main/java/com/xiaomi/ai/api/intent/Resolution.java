/*
 * Carries a raw value together with an optional skill value and optional extra JSON data.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

public class Resolution {
    private String raw_value;
    /**
     * Unlike the other Optional fields in this package, these have no EMPTY default. The no-arg
     * and one-argument constructors leave both null, and the two-argument one leaves ext null.
     */
    private Optional<String> skill_value;
    private Optional<JsonNode> ext;

    public Resolution() {
    }

    public Resolution(String rawValue, Optional<String> skillValue) {
        this.raw_value = rawValue;
        this.skill_value = skillValue;
    }

    public Resolution(String rawValue, Optional<String> skillValue, Optional<JsonNode> ext) {
        this.raw_value = rawValue;
        this.skill_value = skillValue;
        this.ext = ext;
    }

    public Resolution(String rawValue) {
        this.raw_value = rawValue;
    }


    public Optional<JsonNode> getExt() {
        return ext;
    }

    /**
     * The accessor names follow the snake_case field names.
     */
    public String getRaw_value() {
        return raw_value;
    }

    public Optional<String> getSkill_value() {
        return skill_value;
    }

    public void setExt(Optional<JsonNode> ext) {
        this.ext = ext;
    }

    public void setRaw_value(String raw_value) {
        this.raw_value = raw_value;
    }

    public void setSkill_value(Optional<String> skill_value) {
        this.skill_value = skill_value;
    }
}
