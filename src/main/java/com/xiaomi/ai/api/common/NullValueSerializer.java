/*
 * Jackson serializer that refuses to write any value. Both serialize and serializeWithType end in
 * a JsonGenerationException naming where the value sat. The location is built by walking the
 * generator's output contexts from the innermost outwards, and each step is prepended to the path.
 * For example, a field "slots" directly under the root object yields "[<root class name>]/slots".
 * The last non-null current value seen during the walk is dumped by Utils.dumpValue into the same
 * message.
 */
package com.xiaomi.ai.api.common;

import com.fasterxml.jackson.core.JsonGenerationException;

import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;

import java.io.IOException;

import com.fasterxml.jackson.core.json.JsonWriteContext;

import com.fasterxml.jackson.databind.SerializerProvider;

import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

class NullValueSerializer extends StdSerializer<Object> {
    public NullValueSerializer() {
        super(Object.class);
    }

    private void throwForNull(JsonGenerator g) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The cast assumes the generator writes through a JsonWriteContext.
        JsonWriteContext writeCtxt = (JsonWriteContext) g.getOutputContext();
        Object obj = writeCtxt.getCurrentValue();
        JsonStreamContext ctxt = writeCtxt;
        // build the path of the missing value from the innermost context outwards
        while (ctxt != null) {
            String info;
            if (ctxt.inRoot()) {
                // Uses the innermost non-null current value met so far. If every context so far
                // had a null current value, obj is still null here.
                info = "[" + obj.getClass().getName() + "]";
            } else if (ctxt.inArray()) {
                // A negative index, as before any element has been written, is reported as 0.
                int idx = ctxt.getCurrentIndex() < 0 ? 0 : ctxt.getCurrentIndex();
                info = "/[" + idx + "]";
            } else {
                // Inside an object the context's current field name is the key being written.
                info = "/" + ctxt.getCurrentName();
            }
            sb.insert(0, info);
            // Only replaces obj with a non-null value, so an outer context without a current value
            // keeps the inner object.
            if (ctxt.getCurrentValue() != null) {
                obj = ctxt.getCurrentValue();
            }
            ctxt = ctxt.getParent();
        }

        Utils.dumpValue(obj, sb);
        throw new JsonGenerationException("Missing required value: " + sb.toString(), null, null);
    }

    @Override
    public void serialize(Object value, JsonGenerator g, SerializerProvider provider) throws IOException {
        throwForNull(g);
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        throwForNull(g);
    }
}
