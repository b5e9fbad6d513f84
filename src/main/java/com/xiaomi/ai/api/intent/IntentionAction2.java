/*
 * Adds a required second entity, supplied by subclasses through __2(), so the list reads object,
 * then the __2 pair.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import java.util.List;

public abstract class IntentionAction2<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    public IntentionAction2(final A object) {
        super(object);
    }

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        final List<Pair<String, IntentionEntity<?, ?>>> entities = super.entityNames();
        entities.add((Pair) __2());
        return entities;
    }

    public abstract Pair<String, B> __2();
}
