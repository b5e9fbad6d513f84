// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.IntentsWithRelationSerializer (not served
// by any registry): writes intents with their relation as IntentUtils.writeIntentsWithRelation does.
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

class IntentsWithRelationSerializer extends StdSerializer<IntentsWithRelation> {
    public IntentsWithRelationSerializer() {
        super(IntentsWithRelation.class);
    }

    @Override
    public void serialize(IntentsWithRelation value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        try {
            gen.writeTree(IntentUtils.writeIntentsWithRelation(value));
        } catch (ReflectiveOperationException e) {
            throw JsonMappingException.from(gen, "cannot write intents", e);
        }
    }
}
