/*
 * Represents an intent with no fields. read ignores both its arguments and returns a fresh
 * instance, write always returns a new empty JSON object, and entityType builds a new general on
 * each call.
 */
package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class CloudService<T extends EntityType> extends IntentionEntity<T, general> {

    public static CloudService read(JsonNode jsonData, Optional<String> self) {
        CloudService obj = new CloudService();

        return obj;
    }

    public static JsonNode write(CloudService obj) {
        ObjectNode json = IntentUtils.objectMapper.createObjectNode();
        return json;
    }

    @Override
    public T entityType() {
        T t = (T) new general();
        return t;
    }

}
