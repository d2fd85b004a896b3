/*
 * Shared zero-argument function that builds the failure message for a blocking-thread check.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class BlockingThreadAssertion extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final BlockingThreadAssertion INSTANCE = new BlockingThreadAssertion(0);

    public BlockingThreadAssertion(int arity){
        super(arity);
    }

    @Override
    public final Object invoke() {
        // The text is built on each invoke, so it names whatever BlockingContext.current describes
        // at that moment.
        return "Must be called on a blocking thread, was called on " + BlockingContext.current.describe() + ".";
    }
}
