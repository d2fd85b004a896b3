/*
 * Coroutine continuation for CardVerificationRepo.getCardVerificationStatus, holding the spilled
 * result, the label bits and a cached Success value across suspension. Resuming stores the
 * incoming result, flags the label and calls the repository method again with this object, so it
 * continues from the saved label.
 */
package com;

import org.jetbrains.annotations.NotNull;

// Контекст для сохранения состояния
@DebugMetadata(c = "com.dorledor.data.cardVerification.respository.CardVerificationRepo", f = "CardVerificationRepo.kt", l = {31, 32}, m = "getCardVerificationStatus")
public final class CardVerificationStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spilledResult;
    public int labelBits;
    public Results.Success cachedState;
    public final CardVerificationRepo repo;

    public CardVerificationStatusContinuation(CardVerificationRepo repo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.spilledResult =obj;
        // The sign bit marks a resumed call; the lower bits still hold the label.
        this.labelBits |= Integer.MIN_VALUE;
        return this.repo.getCardVerificationStatus(this);
    }
}
