/*
 * Represents a license intent entity with no slots and no entity-type data. read ignores its
 * input, write returns an empty object node, and entityType() builds a new general instance on
 * every call, which is cast to T unchecked.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

public class OpenSourceLicense<T extends EntityType> extends IntentionEntity<T, general> {
    public static OpenSourceLicense read(JsonNode element, Optional<String> ver) {
        return new OpenSourceLicense();
    }

    public static JsonNode write(OpenSourceLicense obj) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @Override
    public T entityType() {
        return (T) new general();
    }

}
