/*
 * Continuation object for the suspending candle request on TradingViewRepository; it stores the
 * resumed result and re-enters fetchCandles with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.chart.repo.Fbs2TradingViewRepo", f = "Fbs2TradingViewRepo.kt", l = {327}, m = "requestLastCandles-vvYxzWo")
public final class RequestLastCandlesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TimeFrame cursor;
    public Object result;
    public int label;
    public final TradingViewRepository repo;

    public RequestLastCandlesContinuation(TradingViewRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repo = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, so fetchCandles continues
        // from the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return TradingViewRepository.fetchCandles(this.repo, null, null, this);
    }
}
