/*
 * Carries the suspended state of InstrumentSearchCommandHandler.generateSetFoundEvent. The result
 * field receives the resumed value, label records progress, and instrument and query keep locals
 * across the suspension. Resuming sets the sign bit of label and calls the function again with
 * this object, passing null in place of its second argument.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.markets.search.mvu.commandHandler.InstrumentSearchCommandHandler", f = "InstrumentSearchCommandHandler.kt", l = 206, m = "generateSetFoundEvent")
public final class GenerateSetFoundEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Account instrument;
    public String query;

    public final InstrumentSearchCommandHandler owner;

    public GenerateSetFoundEventContinuation(final InstrumentSearchCommandHandler owner, final kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return InstrumentSearchCommandHandler.generateSetFoundEvent(owner, null, this);
    }
}
