/*
 * Saved state for the suspending TradingRepository.waitAndGetPositionActionResult: its fields keep
 * locals such as the action, id, deadline, poll interval and retry flag across suspensions, and
 * label records where to resume. invokeSuspend stores the resumed value, sets the sign bit of
 * label to mark a resumption, and calls the method again with this object.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.trading.repo.TradingRepo", f = "TradingRepo.kt", l = {442, 451, 460, 465, 476, 488, 489}, m = "waitAndGetPositionActionResult")
public final class WaitAndGetPositionActionResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int counter;
    public Object result;
    public int label;
    public Object savedState;
    public Function2 action;
    public String savedId;
    public long deadline;
    public long pollInterval;
    public boolean retry;
    public final TradingRepository repo;

    public WaitAndGetPositionActionResultContinuation(TradingRepository tradingRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repo = tradingRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repo.waitAndGetPositionActionResult(null, null, 0L, false, 0L, null, 0, this);
    }
}
