/*
 * Sequence defined by a seed function and a step function. Each iterator call returns a new
 * GeneratorIterator, so every pass starts over and calls initial again.
 */
package com;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class GeneratorSequence<T> implements Sequence<T> {

    @NotNull
    public final Function0<T> initial;

    @NotNull
    public final Function1<T, T> next;

    public GeneratorSequence(@NotNull Function0<? extends T> initial, @NotNull Function1<? super T, ? extends T> next) {
        // Casting to the exact types lets the iterator pass each result straight back into next.
        this.initial = (Function0<T>) initial;
        this.next = (Function1<T, T>) next;
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        return new GeneratorIterator(this);
    }
}
