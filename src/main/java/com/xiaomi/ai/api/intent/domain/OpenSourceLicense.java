package com.xiaomi.ai.api.intent.domain;

import com.xiaomi.ai.api.intent.EntityType;
import com.xiaomi.ai.api.intent.IntentUtils;
import com.xiaomi.ai.api.intent.IntentionEntity;
import com.xiaomi.ai.api.intent.general;
import com.xiaomi.common.Optional;

import json.JsonElement;

/**
 * This class has no fields. Read ignores both arguments, and write emits an empty object with no
 * entity type in it.
 */
public class OpenSourceLicense<T extends EntityType> extends IntentionEntity<T, general> {
    public static OpenSourceLicense read(JsonElement element, Optional<String> ver) {
        return new OpenSourceLicense();
    }

    public static JsonElement write(OpenSourceLicense obj) {
        return IntentUtils.objectMapper.createObject();
    }

    @Override
    public T entityType() {
        // Returns a new general on every call, cast to T without a check.
        return (T) new general();
    }

}
