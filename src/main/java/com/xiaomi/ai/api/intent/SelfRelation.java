/*
 * Wraps a single Intention with an optional slot of executors, forming the smallest
 * IntentsWithRelation. Its lists always describe just this one intent.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelfRelation extends IntentsWithRelation {
    private Optional<Slot<IntentExecutor>> executor = Optional.EMPTY;
    private Intention intent;

    public SelfRelation(Intention intent) {
        this.intent = intent;
    }

    public SelfRelation(Intention intent, Optional<Slot<IntentExecutor>> executor) {
        this.intent = intent;
        this.executor = executor;
    }

    @Override
    public List<IntentExecutor> executors() {
        if(!executor.isPresent()){
            return new ArrayList<>(0);
        }
        // The slot's own values list is returned, not a copy, while the absent case gets a new
        // empty list on each call.
        return executor.get().getValues();
    }

    public Optional<Slot<IntentExecutor>> getExecutor() {
        return executor;
    }

    public Intention getIntent() {
        return intent;
    }

    @Override
    public List<Intention> intents() {
        List<Intention> intentions = new ArrayList<>(1);
        intentions.add(intent);
        return intentions;
    }

    @Override
    public List<SelfRelation> relationFlatten() {
        // Arrays.asList gives a fixed-size list, so callers cannot add to it.
        return Arrays.asList(this);
    }

    public void setExecutor(Optional<Slot<IntentExecutor>> executor) {
        this.executor = executor;
    }
}
