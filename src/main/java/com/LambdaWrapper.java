/*
 * Wraps a two-argument Kotlin function as an IntegerCombiner by passing it straight to the
 * superclass constructor.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class LambdaWrapper extends IntegerCombiner {
    public LambdaWrapper(Function2 function) {
        super(function);
    }
}
