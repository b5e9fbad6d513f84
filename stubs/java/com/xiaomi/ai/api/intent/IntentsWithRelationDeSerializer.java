// Stand-in for the speech SDK's com.xiaomi.ai.api.intent.IntentsWithRelationDeSerializer (not
// served by any registry): reads intents with their relation as IntentUtils.readIntentsWithRelation
// does.
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

class IntentsWithRelationDeSerializer extends StdDeserializer<IntentsWithRelation> {
    public IntentsWithRelationDeSerializer() {
        super(IntentsWithRelation.class);
    }

    @Override
    public IntentsWithRelation deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
        JsonNode node = parser.getCodec().readTree(parser);
        try {
            return IntentUtils.readIntentsWithRelation(node);
        } catch (ReflectiveOperationException e) {
            throw JsonMappingException.from(parser, "cannot read intents", e);
        }
    }
}
