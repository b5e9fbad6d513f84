/*
 * Chains a list of intent relations so that they run one after another, and merges their
 * executors, intents and flattened relations in list order. The constructor rejects any direct
 * child that is itself an AndThenRelation, which keeps the chain one level deep; nesting through
 * other relation types is not checked.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class AndThenRelation extends IntentsWithRelation {
    private List<IntentsWithRelation> relations;

    public AndThenRelation(List<IntentsWithRelation> relations) {
        // The caller's list is kept by reference and not copied, so later changes to it show
        // through getRelations and the merge methods.
        this.relations = relations;

        for (IntentsWithRelation relation : relations) {
            if (relation instanceof AndThenRelation) {
                throw new IllegalArgumentException("andthen shouldn't not be nested in andthen relation!");
            }
        }
    }

    @Override
    public List<IntentExecutor> executors() {
        // The result is a new list each call, holding each child's executors in child order; for
        // example children with executors [a] and [b, c] give [a, b, c].
        List<IntentExecutor> executors = new ArrayList<IntentExecutor>();

        for (IntentsWithRelation relation : relations) {
            if (!relation.executors().isEmpty()) {
                executors.addAll(relation.executors());
            }
        }

        return executors;
    }

    public List<IntentsWithRelation> getRelations() {
        return relations;
    }

    @Override
    public List<Intention> intents() {
        List<Intention> allIntents = new ArrayList<Intention>();
        for (IntentsWithRelation relation : relations) {
            allIntents.addAll(relation.intents());
        }
        return allIntents;
    }

    @Override
    public List<SelfRelation> relationFlatten() {
        List<SelfRelation> allRelations = new ArrayList<SelfRelation>();
        for (IntentsWithRelation relation : relations) {
            allRelations.addAll(relation.relationFlatten());
        }
        return allRelations;
    }

}
