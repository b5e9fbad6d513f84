// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.CategoryType (not served by any registry): a
// value known here only by the text it is read from (read(String)) and written back as.
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.annotation.JsonValue;

public class CategoryType {
    private final String text;

    private CategoryType(String text) {
        this.text = text;
    }

    public static CategoryType read(String text) {
        return text == null ? null : new CategoryType(text);
    }

    @JsonValue
    @Override
    public String toString() {
        return text;
    }
}
