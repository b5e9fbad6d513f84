// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.IntentionSerializer (not served by any
// registry): writes an Intention as the tree IntentUtils.writeIntention builds, the form that
// IntentionDeSerializer reads back.
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

class IntentionSerializer extends StdSerializer<Intention> {
    public IntentionSerializer() {
        super(Intention.class);
    }

    @Override
    public void serialize(Intention value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        try {
            gen.writeTree(IntentUtils.writeIntention(value));
        } catch (ReflectiveOperationException e) {
            throw JsonMappingException.from(gen, "cannot write intention " + value.getName(), e);
        }
    }
}
