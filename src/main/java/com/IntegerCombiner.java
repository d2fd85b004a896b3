/*
 * Abstract base that holds a two-argument integer function in combiner; subclasses pass that
 * function to the one-argument constructor.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class IntegerCombiner {

    @NotNull
    public final Function2<Integer, Integer, Integer> combiner;

    public IntegerCombiner(Function2 function2) {
        this.combiner = function2;
    }

    public IntegerCombiner() {
        throw null;
    }
}
