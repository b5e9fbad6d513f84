/*
 * Adds three optional entities after 'object', appended in the order __2, __3, __4, each only when
 * present.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import com.xiaomi.common.Optional;

import java.util.List;

public abstract class IntentionAction4Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>, D extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    public IntentionAction4Option(final A object) {
        super(object);
    }

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        final List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
        // Positions in the result are not fixed: with only __4 present, its pair is second, right
        // after object.
        append(__2(), entityNames);
        append(__3(), entityNames);
        append(__4(), entityNames);
        return entityNames;
    }

    public abstract Pair<String, Optional<B>> __2();

    public abstract Pair<String, Optional<C>> __3();

    public abstract Pair<String, Optional<D>> __4();
}
