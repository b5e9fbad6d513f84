package com.xiaomi.ai.api.intent;

import tuple.NamedPair;

import java.util.List;

public abstract class IntentionAction2<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    public IntentionAction2(final A object) {
        super(object);
    }

    /**
     * Both entities are required. The second one always lands at index 1, after the object.
     */
    @Override
    public List<NamedPair<String, IntentionEntity<?, ?>>> entityNames() {
        final List<NamedPair<String, IntentionEntity<?, ?>>> entities = super.entityNames();
        entities.add(__2());
        return entities;
    }

    public abstract NamedPair<String, B> __2();
}
