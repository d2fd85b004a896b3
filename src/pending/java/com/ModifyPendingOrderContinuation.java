/*
 * Suspend continuation for modifyPendingOrder: on resume it stores the result, marks the label and
 * calls modifyPendingOrder again with itself, so the suspended call continues.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.data.trading.repo.TradingStreamManager", f = "TradingStreamManager.kt", l = 422, m = "modifyPendingOrder")
public final class ModifyPendingOrderContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final TradingStreamHandler repository;

    public ModifyPendingOrderContinuation(TradingStreamHandler tradingStreamHandler, SuspendContinuation continuation) {
        super(continuation);
        this.repository = tradingStreamHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The high bit of label is set before re-entering, following the Kotlin coroutine
        // convention for marking a resumed continuation.
        this.label |= 0x80000000;
        return this.repository.modifyPendingOrder(null, this);
    }
}
