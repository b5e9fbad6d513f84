/*
 * Adds an optional second entity after 'object'; subclasses return it from __2() wrapped in an
 * Optional.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import com.xiaomi.common.Optional;

import java.util.List;

public abstract class IntentionAction2Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    public IntentionAction2Option(final A object) {
        super(object);
    }

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        final List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
        // If __2() holds an empty Optional, the list stays just [object].
        append(__2(), entityNames);
        return entityNames;
    }

    public abstract Pair<String, Optional<B>> __2();
}
