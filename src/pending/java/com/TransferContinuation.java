/*
 * Keeps the suspension state for TransfersRepo.transfer; result holds the value it resumed with
 * and label tracks the resume point.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.pellaza.transfersData.repo.TransfersRepo", f = "TransfersRepo.kt", l = {41, 43}, m = "transfer")
public final class TransferContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TransfersRepo repository;

    public TransferContinuation(TransfersRepo repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit of label, which Kotlin suspend state machines test to tell a resumed
        // call from a fresh one. Then it re-enters transfer with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.transfer(0L, 0L, 0L, false, this);
    }
}
