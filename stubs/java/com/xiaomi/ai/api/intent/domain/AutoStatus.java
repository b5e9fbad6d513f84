// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.domain.AutoStatus (not served by any registry): a
// slot value type known here only by the text it is read from (read(String)) and written back as.
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonValue;

public class AutoStatus {
    private final String text;

    private AutoStatus(String text) {
        this.text = text;
    }

    public static AutoStatus read(String text) {
        return text == null ? null : new AutoStatus(text);
    }

    @JsonValue
    @Override
    public String toString() {
        return text;
    }
}
