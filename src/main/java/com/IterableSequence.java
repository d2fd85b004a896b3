/*
 * Adapts a Java Iterable into a Kotlin Sequence, asking the source for an iterator on each
 * iterator call.
 */
package com;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence<Object> {

    public final Iterable source;

    public IterableSequence(Iterable iterable) {
        this.source = iterable;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.source.iterator();
    }
}
