/*
 * Saves the suspended state of TradingRepo.deletePendingOrder between suspensions. The value it is
 * resumed with is stored in result.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.trading.repo.TradingRepo", f = "TradingRepo.kt", l = {289}, m = "deletePendingOrder-pWSHYmo")
public final class DeletePendingOrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final TradingRepo this$0;

    public DeletePendingOrderContinuation(TradingRepo tradingRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tradingRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // ORs in only the sign bit, so the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        // Re-enters deletePendingOrder with this object as its continuation, and zero, false and
        // null in place of its other arguments.
        return this.this$0.deletePendingOrder(0L, false, null, 0L, null, null, this);
    }
}
