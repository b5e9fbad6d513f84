// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.domain.SelectIntent (not served by any
// registry): only its slot value type MeasureWord, known by the text it is read from and written
// back as.
package com.xiaomi.ai.api.intent.domain;

import com.fasterxml.jackson.annotation.JsonValue;

public class SelectIntent {
    public static class MeasureWord {
        private final String text;

        private MeasureWord(String text) {
            this.text = text;
        }

        public static MeasureWord read(String text) {
            return text == null ? null : new MeasureWord(text);
        }

        @JsonValue
        @Override
        public String toString() {
            return text;
        }
    }
}
