/*
 * Holds the suspended state of emitPosition on ItemLogger. position keeps the value the call
 * resumes with, and resultIndex keeps its label.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.data.trading.repo.TradingStreamManager", f = "TradingStreamManager.kt", l = 271, m = "addPosition")
public final class AddPositionContinuation extends SuspendContinuation {
    public Object position;
    public int resultIndex;
    public final ItemLogger manager;

    public AddPositionContinuation(ItemLogger itemLogger, SuspendContinuation completion) {
        super(completion);
        this.manager = itemLogger;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.position = result;
        // Setting the sign bit of the label tells emitPosition that it is resuming with this
        // object rather than starting fresh.
        this.resultIndex |= Integer.MIN_VALUE;
        return this.manager.emitPosition(null, this);
    }
}
