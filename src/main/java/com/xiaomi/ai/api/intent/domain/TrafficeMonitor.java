/*
 * Models an intent entity with no slots and no stored entity type. read ignores its input and
 * usage and returns a fresh instance, and write always returns an empty ObjectNode.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

public class TrafficeMonitor<T extends EntityType> extends IntentionEntity<T, general> {

    public static TrafficeMonitor read(final JsonNode i, final Optional<String> usage) {
        final TrafficeMonitor ret = new TrafficeMonitor();
        return ret;
    }

    public static JsonNode write(final TrafficeMonitor o) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    /**
     * Builds a new general on each call and casts it unchecked to T.
     */
    @Override
    public T entityType() {
        return (T) new general();
    }
}
