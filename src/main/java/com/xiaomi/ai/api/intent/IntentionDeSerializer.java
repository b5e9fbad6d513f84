/*
 * Lets Jackson build an Intention by reading the value as a tree and passing it to
 * IntentUtils.readIntention.
 */
package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

class IntentionDeSerializer extends StdDeserializer<Intention> {
    public IntentionDeSerializer() {
        super(Intention.class);
    }

    @Override
    public Intention deserialize(final JsonParser _parser, final DeserializationContext ctxt) throws IOException {
        // This needs a codec on the parser, as an ObjectMapper supplies, and the whole subtree is
        // buffered before conversion.
        final JsonNode node = (JsonNode) _parser.getCodec().readTree(_parser);
        return IntentUtils.readIntention(node);
    }
}
