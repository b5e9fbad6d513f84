/*
 * Maps eleven constants to ids 0 to 10 and matching string names, with read and write converting
 * through the name.
 */
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum NearbyType {
    /**
     * Ahead is both Jackson's default for unknown values and find's fallback.
     */
    @JsonEnumDefaultValue
    Ahead(0, "Ahead"),
    NextTo(1, "NextTo"),
    Left(2, "Left"),
    Right(3, "Right"),
    Behind(4, "Behind"),
    DiagonallyAhead(5, "DiagonallyAhead"),
    DiagonallyBehind(6, "DiagonallyBehind"),
    LeftAhead(7, "LeftAhead"),
    RightAhead(8, "RightAhead"),
    LeftBehind(9, "LeftBehind"),
    RightBehind(10, "RightBehind");

    private int id;

    private String name;

    NearbyType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static NearbyType read(String name) {
        return find(name);
    }

    public static String write(NearbyType obj) {
        return obj.getName();
    }

    // Unknown names fall back to the first constant.
    public static NearbyType find(String name) {
        // The match is case sensitive: find("Left") returns Left with id 2, while find("left")
        // returns Ahead.
        for (NearbyType value : NearbyType.values()) {
            if (value.name.equals(name)) {
                return value;
            }
        }
        return NearbyType.values().length > 0 ? NearbyType.values()[0] : null;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
