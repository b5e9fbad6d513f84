/*
 * Enumerates positions with numeric ids and string names, mapping names to constants in read and
 * constants to names in write. UNKNOWN is the fallback both for Jackson's unknown-value default
 * and for find.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum CommonsPosition {
    @JsonEnumDefaultValue
    UNKNOWN(-1, "UNKNOWN"),
    INSIDE(0, "INSIDE"),
    OUTSIDE(1, "OUTSIDE");

    private int id;
    private String name;

    CommonsPosition(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Comparison is exact and case-sensitive, so "inside" and null both yield UNKNOWN.
     */
    public static CommonsPosition find(String id) {
        for (CommonsPosition i : CommonsPosition.values()) {
            if (i.name.equals(id)) {
                return i;
            }
        }
        // Unknown names fall back to the first constant
        return CommonsPosition.values().length > 0 ? CommonsPosition.values()[0] : null;
    }

    public static CommonsPosition read(String obj) {
        return find(obj);
    }

    public static String write(CommonsPosition obj) {
        return obj.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
