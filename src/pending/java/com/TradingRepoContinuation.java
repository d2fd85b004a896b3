/*
 * Continuation state for a suspended closeAllPositions call. On resume it stores the result, marks
 * the label, and calls closeAllPositions again with itself, so the call continues from its saved
 * state.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.trading.repo.TradingRepo", f = "TradingRepo.kt", l = {236}, m = "closeAllPositions")
public final class TradingRepoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public TradingRepoContinuation(TradingRepository repo, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repo;
    }

    public final TradingRepository repository;
    public int label;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumed call, not a fresh one.
        this.label |= Integer.MIN_VALUE;
        return repository.closeAllPositions(0L, false, null, null, this);
    }
}
