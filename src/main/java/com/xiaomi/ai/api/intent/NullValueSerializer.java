/*
 * Refuses to write a value and fails instead with a message that locates it. The path is rebuilt
 * from Jackson's output contexts, and the outermost known object is dumped after it.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.ai.api.common.Utils;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonStreamContext;

import com.fasterxml.jackson.core.json.JsonWriteContext;

import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;

import text.format.StringMathUtils;

class NullValueSerializer extends StdSerializer<Object> {
    public NullValueSerializer() {
        super(Object.class);
    }

    // Builds the path of the missing value from the output context and fails with it
    private void throwForNull(JsonGenerator g) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The cast needs a JSON generator whose context is a JsonWriteContext.
        JsonWriteContext ctxt = (JsonWriteContext) g.getOutputContext();
        Object ob = ctxt.getCurrentValue();
        JsonStreamContext curr = ctxt;
        // The walk goes from the innermost context up to the root and prepends one segment per
        // level. For a null under field name in the second element of array items, the result is
        // [RootClass]/items/[1]/name.
        while (curr != null) {
            if (curr.inRoot()) {
                sb.insert(0, "[" + ob.getClass().getName() + "]");
            } else if (curr.inArray()) { // array
                int idx = curr.getCurrentIndex();
                // An index below zero, as before the first element is written, is shown as 0.
                if (idx < 0) {
                    idx = 0;
                }
                sb.insert(0, StringMathUtils.appendIntWithSuffix(new StringBuilder("/["), idx, "]"));
            } else {
                sb.insert(0, "/" + curr.getCurrentName());
            }
            // ob climbs with the walk and ends at the outermost non-null current value, which is
            // dumped after the path.
            if (curr.getCurrentValue() != null) {
                ob = curr.getCurrentValue();
            }
            curr = curr.getParent();
        }
        Utils.dumpValue(ob, sb);
        throw new JsonGenerationException(StringMathUtils.concatString("Missing required value: ", sb.toString()), null, null);
    }

    /**
     * Both the plain and the typed entry point fail the same way.
     */
    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        throwForNull(jgen);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
        throwForNull(jgen);
    }
}
