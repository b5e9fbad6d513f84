/*
 * Combines several SelfRelations as alternatives: executors and intents come from the children,
 * joined in list order, and flattening returns the children as they are.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class OrRelation extends IntentsWithRelation {

    private List<SelfRelation> selfRelations;

    public OrRelation(List<SelfRelation> selfRelations) {
        this.selfRelations = selfRelations;
    }

    @Override
    public List<IntentExecutor> executors() {
        List<IntentExecutor> l = new ArrayList<>(0);
        for (SelfRelation s : selfRelations) {
            if (!s.executors().isEmpty()) {
                // The child's own list is added in one step; the emptiness check only skips
                // children that have no executors.
                l.addAll(s.executors());
            }
        }
        return l;
    }

    public List<SelfRelation> getSelfRelations() {
        return selfRelations;
    }

    @Override
    public List<Intention> intents() {
        List<Intention> intentions = new ArrayList<>();
        for (SelfRelation s : selfRelations) {
            intentions.addAll(s.intents());
        }
        return intentions;
    }

    @Override
    public List<SelfRelation> relationFlatten() {
        // This returns the stored list itself, so changes made through it reach this relation.
        return selfRelations;
    }
}
