/*
 * Suspension state for DepositBonusRepo.updateExpirationDataInCache. Its fields keep the mutex,
 * cache key, date, cache entry and record across suspensions, and label records where execution
 * resumes.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(
        c = "com.dorledor.data.depositBonus.repo.DepositBonusRepo",
        f = "DepositBonusRepo.kt",
        l = {234, 171, 178},
        m = "updateExpirationDataInCache"
)
public final class UpdateExpirationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Mutex mutex;
    public String cacheKey;
    public DateValue date;
    public BaseRepository.CacheEntry cursor;
    public CacheRecord record;
    public Object result;
    public final DepositBonusRepo this$0;

    public UpdateExpirationContinuation(DepositBonusRepo repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        // Stores the value delivered on resume, so the method can read it once it re-enters.
        this.result = object;
        // Setting the sign bit of label marks this call as a resumption, so the method reuses this
        // continuation instead of creating a new one.
        this.label |= 0x8000_0000;
        // Re-enters the method with this continuation, which continues from the saved label and
        // fields.
        return this.this$0.updateExpirationDataInCache(0L, null, this);
    }
}
