/*
 * Sequence that can skip its first n elements through drop, yielding a DropSequence.
 */
package sequence;

import kotlin.sequences.Sequence;

public interface CountedSequence<T> extends Sequence<T> {
    DropSequence drop(int n);
}
