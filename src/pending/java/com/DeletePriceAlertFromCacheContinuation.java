/*
 * Resumption frame for PriceAlertRepository.deletePriceAlertFromCache, holding the repository plus
 * fields for a long, a cache entry, a string and a CacheMutex.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation state of PriceAlertRepository.deletePriceAlertFromCache.
 */
@CoroutineDebugInfo(c = "com.dorledor.data.priceAlerts.repo.PriceAlertsRepo", f = "PriceAlertsRepo.kt", l = 152, m = "deletePriceAlertFromCache")
public final class DeletePriceAlertFromCacheContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public AlertCache.Entry L$0;
    public String L$1;
    public CacheMutex L$2;
    public int label;
    public Object result;
    public final PriceAlertRepository this$0;

    public DeletePriceAlertFromCacheContinuation(PriceAlertRepository priceAlertRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = priceAlertRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering, which is how the suspending function
        // tells that it is being resumed; it is then called with 0L and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deletePriceAlertFromCache(0L, this);
    }
}
