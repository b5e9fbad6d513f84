/*
 * Represents an entity with no fields and no stored entity type. read ignores both its node and
 * path, and write yields an empty object. entityType builds a new general on each call, cast
 * unchecked to T.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

public class AudioEffects<T extends EntityType> extends IntentionEntity<T, general> {
    @SuppressWarnings("unchecked")
    public static AudioEffects read(JsonNode obj, Optional<String> path) {
        AudioEffects instance = new AudioEffects();
        return instance;
    }

    public static JsonNode write(AudioEffects instance) {
        return IntentUtils.objectMapper.createObjectNode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T entityType() {
        return (T) new general();
    }
}
