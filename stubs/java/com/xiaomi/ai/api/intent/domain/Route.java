// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.domain.Route (not served by any registry): a
// slot value type known here only by the text it is read from (read(String)) and written back as.
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonValue;

public class Route {
    private final String text;

    private Route(String text) {
        this.text = text;
    }

    public static Route read(String text) {
        return text == null ? null : new Route(text);
    }

    @JsonValue
    @Override
    public String toString() {
        return text;
    }
}
