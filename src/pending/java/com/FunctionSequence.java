/*
 * Wraps a Function2 as a Sequence. Each call to iterator hands the stored function to
 * StateProducer.createStateFlow and returns whatever that call produces.
 */
package com;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class FunctionSequence implements Sequence<Object> {
    public final ContinuationImpl2 source;

    public FunctionSequence(Function2 source) {
        super();
        this.source = (ContinuationImpl2) source;
    }

    @Override
    @NotNull
    public Iterator<Object> iterator() {
        return StateProducer.createStateFlow((Function2) this.source);
    }
}
