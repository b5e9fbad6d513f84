/*
 * Adds two optional entities after 'object', appended in the order __2 then __3, each only when
 * present.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import com.xiaomi.common.Optional;

import java.util.List;

public abstract class IntentionAction3Option<A extends IntentionEntity<?, ?>, B extends IntentionEntity<?, ?>, C extends IntentionEntity<?, ?>> extends IntentionAction1<A> {
    public IntentionAction3Option(final A object) {
        super(object);
    }

    @Override
    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        final List<Pair<String, IntentionEntity<?, ?>>> entityNames = super.entityNames();
        append(__2(), entityNames);
        // With __2 empty and __3 present, the result is [object, __3's pair], two entries.
        append(__3(), entityNames);
        return entityNames;
    }

    public abstract Pair<String, Optional<B>> __2();

    public abstract Pair<String, Optional<C>> __3();
}
