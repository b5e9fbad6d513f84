/*
 * Holds the values filled into a slot along with optional metadata: resolutions, relation,
 * expression text, scores and hit count. The newInstance factories build a one-value slot whose
 * expression is the value's toString(), and can attach resolutions. score() and value() read the
 * first score and the first value.
 */
package com.xiaomi.ai.api.intent;

import com.xiaomi.common.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Slot<V> {
    private Optional<List<Resolution>> resolution = Optional.EMPTY;
    private Optional<ValueRelation> relation = Optional.EMPTY;
    private Optional<String> expression = Optional.EMPTY;
    private Optional<List<Double>> scores = Optional.EMPTY;
    private Optional<Integer> hits = Optional.EMPTY;
    private List<V> values;

    public Slot() {
    }

    public Slot(List<V> values) {
        this.values = values;
    }

    /**
     * The value must be non-null, since its toString() becomes the expression; for example,
     * newInstance(42) gives values [42] and expression 42.
     */
    public static <V> Slot<V> newInstance(V value) {
        List<V> values = new ArrayList<>(1);
        values.add(value);
        Slot<V> ret = new Slot<>(values);
        ret.setExpression(Optional.ofNullable(value.toString()));
        return ret;
    }

    public static <V> Slot<V> newInstance(V value, List<Resolution> resolution) {
        // The one-value slot is built first, and then the caller's list is attached as the
        // resolution.
        Slot<V> slot = newInstance(value);
        slot.setResolution(new Optional<>(resolution));
        slot.setExpression(Optional.ofNullable(value.toString()));
        return slot;
    }

    public static <V> Slot<V> newInstance(V value, Resolution resolution) {
        Slot<V> slot = newInstance(value);
        // The single resolution is wrapped in a new one-element list.
        List<Resolution> l = new ArrayList<>(1);
        l.add(resolution);
        slot.setResolution(new Optional<>(l));
        slot.setExpression(Optional.ofNullable(value.toString()));
        return slot;
    }

    public Optional<String> getExpression() {
        return expression;
    }

    public Optional<Integer> getHits() {
        return hits;
    }

    public Optional<ValueRelation> getRelation() {
        return relation;
    }

    public Optional<List<Resolution>> getResolution() {
        return resolution;
    }

    public Optional<List<Double>> getScores() {
        return scores;
    }

    public List<V> getValues() {
        return values;
    }

    public void setExpression(Optional<String> expression) {
        this.expression = expression;
    }

    public void setHits(Optional<Integer> hits) {
        this.hits = hits;
    }

    public void setRelation(Optional<ValueRelation> relation) {
        this.relation = relation;
    }

    public void setResolution(Optional<List<Resolution>> resolution) {
        this.resolution = resolution;
    }

    public void setScores(Optional<List<Double>> scores) {
        this.scores = scores;
    }
    public Optional<Double> score() {
        // Scores [0.8, 0.3] give 0.8, while absent or empty scores pass null to ofNullable.
        return Optional.ofNullable(!scores.isPresent() || scores.get().isEmpty() ? null : scores.get().get(0));
    }
    public Slot<V> resolution(Resolution[] resolutions) {
        // Arrays.asList keeps the caller's array as its backing, so later writes to the array show
        // here, and the list is fixed-size.
        resolution = new Optional<>(Arrays.asList(resolutions));
        return this;
    }

    public V value() {
        // This throws IndexOutOfBoundsException when the values list is empty.
        return values.get(0);
    }
}
