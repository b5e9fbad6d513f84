// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.RoomLocation (not served by any registry): a
// value known here only by the text it is read from (read(String)) and written back as.
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonValue;

public class RoomLocation {
    private final String text;

    private RoomLocation(String text) {
        this.text = text;
    }

    public static RoomLocation read(String text) {
        return text == null ? null : new RoomLocation(text);
    }

    @JsonValue
    @Override
    public String toString() {
        return text;
    }
}
