/*
 * Names an action by its entities: subclasses expose role/entity pairs through entityNames(), and
 * actionName() turns them into an action.ActionName. The 'object' pair always comes first;
 * subclasses call super.entityNames() and then append their own pairs.
 */
package com.xiaomi.ai.api.intent;

import kotlin.Pair;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.List;

public abstract class IntentionAction1<A extends IntentionEntity<?, ?>> implements IntentionAction {
    private A object;

    public IntentionAction1(A object) {
        this.object = object;
    }

    @Override
    public action.ActionName actionName() {
        // The runtime class is used, so each concrete subclass is named after itself.
        final String predicate = this.getClass().getSimpleName();
        final List<Pair<String, action.EntityName>> entityNames = new ArrayList<>();
        for (Pair<String, IntentionEntity<?, ?>> e : entityNames()) {
            // entityName() is called on every entity, so the constructor's object must not be null
            // here.
            entityNames.add(new Pair<>(e.getFirst(), e.getSecond().entityName()));
        }
        return action.ActionName.newInstance(predicate, entityNames);
    }

    public <T extends IntentionEntity<?, ?>> List<Pair<String, IntentionEntity<?, ?>>>
    append(final Pair<String, Optional<T>> entity, final List<Pair<String, IntentionEntity<?, ?>>> entities) {
        // An absent Optional adds nothing, so later roles move forward instead of leaving a gap.
        if (entity.getSecond().isPresent()) {
            entities.add(new Pair<String, IntentionEntity<?, ?>>(entity.getFirst(), entity.getSecond().get()));
        }
        return entities;
    }

    public List<Pair<String, IntentionEntity<?, ?>>> entityNames() {
        final List<Pair<String, IntentionEntity<?, ?>>> entities = new ArrayList<>();
        // The raw cast is needed because Pair<String, A> is not a Pair<String, IntentionEntity<?,
        // ?>> under Java generics.
        entities.add((Pair) __1());
        return entities;
    }

    public Pair<String, A> __1() {
        return new Pair<>("object", object);
    }
}
