package com.xiaomi.ai.api.intent;

import com.fasterxml.jackson.databind.deser.std.z_2;

import json.JsonParser2;

import databind.DeserializationContext;
import databind.JsonElement;

class IntentionDeSerializer extends z_2<Intention> {
    public IntentionDeSerializer() {
        super(Intention.class);
    }

    @Override
    public Intention deserialize(final JsonParser2 _parser, final DeserializationContext ctxt) {
        final JsonElement node = (JsonElement) _parser.codec().readTree(_parser);
        return IntentUtils.readIntention(node);
    }
}
