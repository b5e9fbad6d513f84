// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.DialogStatus (not served by any registry): a
// value known here only by the text it is read from (read(String)) and written back as.
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonValue;

public class DialogStatus {
    public static final DialogStatus FINISH = new DialogStatus("FINISH");

    private final String text;

    private DialogStatus(String text) {
        this.text = text;
    }

    public static DialogStatus read(String text) {
        return text == null ? null : new DialogStatus(text);
    }

    @JsonValue
    @Override
    public String toString() {
        return text;
    }
}
