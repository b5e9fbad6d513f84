package com.xiaomi.ai.api.intent;

import tuple.NamedPair;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * The object entity is always first in entityNames(); subclasses add their own entities after it.
 */
public abstract class IntentionAction1<A extends IntentionEntity<?, ?>> implements IntentionAction {
    private A object;

    public IntentionAction1(A object) {
        this.object = object;
    }

    @Override
    public action.ActionName actionName() {
        // The concrete subclass's simple name becomes the predicate, so renaming a subclass
        // changes its action name.
        final String predicate = this.getClass().getSimpleName();
        final List<NamedPair<String, action.EntityName>> entityNames = new ArrayList<>();
        for (NamedPair<String, IntentionEntity<?, ?>> e : entityNames()) {
            entityNames.add(new NamedPair<>(e.value.entityName(), e.name));
        }
        return action.ActionName.newInstance(predicate, entityNames);
    }

    /**
     * Adds the entity only when it is present, and changes the given list in place. An absent
     * optional leaves no placeholder.
     */
    public <T extends IntentionEntity<?, ?>> List<NamedPair<String, IntentionEntity<?, ?>>>
    append(final NamedPair<String, Optional<T>> entity, final List<NamedPair<String, IntentionEntity<?, ?>>> entities) {
        if (entity.value.isPresent()) {
            entities.add(new NamedPair<String, IntentionEntity<?, ?>>(entity.value.get(), entity.name));
        }
        return entities;
    }

    public List<NamedPair<String, IntentionEntity<?, ?>>> entityNames() {
        // Each call builds a new list, so overriding subclasses can append to it without affecting
        // other calls.
        final List<NamedPair<String, IntentionEntity<?, ?>>> entities = new ArrayList<>();
        entities.add(__1());
        return entities;
    }

    public NamedPair<String, A> __1() {
        return new NamedPair<>(object, "object");
    }
}
