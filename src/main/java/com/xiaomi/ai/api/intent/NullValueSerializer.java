package com.xiaomi.ai.api.intent;


import com.fasterxml.jackson.databind.ser.std.S_2;

import json.JsonGenerator;
import json.MissingValueException;
import json.PathNode;

import writer.PathContext;

import databind.SerializerProvider;

import jsontype.TypeIdBuilder;

import lombok.SneakyThrows;

import text.format.StringMathUtils;

/**
 * Used for values that must be present. Every serialize call fails with the path of the missing
 * value instead of writing output.
 */
class NullValueSerializer extends S_2<Object> {
    public NullValueSerializer() {
        super(Object.class);
    }

    // Builds the path of the missing value from the output context and fails with it
    @SneakyThrows
    private void throwForNull(JsonGenerator g) {
        StringBuilder sb = new StringBuilder();
        PathContext ctxt = g.getOutputContext();
        Object ob = ctxt.value;
        PathNode curr = ctxt;
        // Walks from the innermost context outward and prepends each segment, so the path reads
        // root first. For example, field "slots", index 2, field "value" gives "/slots/[2]/value".
        while (curr != null) {
            if (curr.isTypeSegment()) {
                sb.insert(0, "[" + ob.getClass().getName() + "]");
            } else if (curr.isIndex()) { // array
                int idx = curr.index;
                // A negative index is shown as 0.
                if (idx < 0) {
                    idx = 0;
                }
                sb.insert(0, StringMathUtils.appendIntTo(new StringBuilder("/["), idx, "]"));
            } else {
                sb.insert(0, "/" + curr.fieldName());
            }
            // ob ends up as the outermost non-null value seen, and that is the value dumped.
            if (curr.currentValue() != null) {
                ob = curr.currentValue();
            }
            curr = curr.parent();
        }
        Utils.dumpValue(ob, sb);
        throw new MissingValueException(StringMathUtils.concatString("Missing required value: ", sb.toString()), null, null);
    }

    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) {
        throwForNull(jgen);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator jgen, SerializerProvider provider, TypeIdBuilder typeSerializer) {
        throwForNull(jgen);
    }
}
