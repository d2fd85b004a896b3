/*
 * Suspension state for MarketsRepo's instrument-info lookup. Its public fields carry the symbol,
 * id, request and intermediate values across suspensions, and resuming routes back into the
 * repository with this object.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.markets.repo.MarketsRepo", f = "MarketsRepo.kt", l = {641, 715, 641, 715, 641}, m = "getInstrumentInfo-vvYxzWo")
public final class GetInstrumentInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String symbol;
    public long instrumentId;
    public Object savedValue;
    public Object savedResult;
    public InstrumentRequest request;
    public Object result;
    public int labelState;
    public final MarketsRepo owner;
    public GetInstrumentInfoContinuation(MarketsRepo marketsRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = marketsRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object resultValue) {
        this.result = resultValue;
        // ORs in the sign bit while keeping the low label bits, so label 2 becomes 0x80000002. It
        // then re-enters loadInstrumentInfo, passing 0L and null for the other arguments.
        this.labelState |= Integer.MIN_VALUE;
        return owner.loadInstrumentInfo(0L, this, null);
    }
}
