/*
 * Continuation that carries a modifyPosition call on the stream handler across suspension. On
 * resumption it stores the result, sets the top bit of label, and calls modifyPosition again with
 * a null first argument and itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.trading.repo.TradingStreamManager", f = "TradingStreamManager.kt", l = 339, m = "modifyPosition")
public final class ModifyPositionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TradingStreamHandler streamManager;

    public ModifyPositionContinuation(TradingStreamHandler streamManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.streamManager = streamManager;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.streamManager.modifyPosition(null, this);
    }
}
