package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

public abstract class IntentionEntity<A extends EntityType, B extends EntityType> {
    public abstract A entityType();

    /**
     * The type is left empty only when entityType() is exactly general, not a subclass of it. It must
     * not return null.
     */
    public action.EntityName entityName() {
        Class<? extends EntityType> t = this.entityType().getClass();
        final Optional<String> type = t == general.class ? Optional.EMPTY : new Optional<>(t.getSimpleName());
        return new action.EntityName(this.getClass().getSimpleName(), type);
    }
}
