/*
 * Resumption state for the suspending getDepositBonusInfo call on a deposit-bonus repository: it
 * holds the resumed result, a state counter and slots for a cursor, key, timestamp and state, and
 * when resumed calls back into fetchDepositBonusInfo with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.depositBonus.repo.DepositBonusRepo", f = "DepositBonusRepo.kt", l = {67, 238, 67, 238, 67}, m = "getDepositBonusInfo")
public final class DepositBonusInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int signState;
    public BonusCache.Cursor cursor;
    public String key;
    public long timestamp;
    public State state;
    public final DepositBonusRepository repository;

    public DepositBonusInfoContinuation(DepositBonusRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of signState marks this continuation as being resumed before
        // control returns to fetchDepositBonusInfo.
        this.signState |= Integer.MIN_VALUE;
        return this.repository.fetchDepositBonusInfo(0L, false, false, this);
    }
}
