/*
 * Continuation for a suspending fetchItem call on an ItemPageSource: on resume it stores the
 * result, sets the state's sign bit and calls fetchItem again with 0 and itself, so fetchItem can
 * read result and state to continue.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class GetTransactionByIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ItemPageSource repository;
    public Object result;
    public int state;

    public GetTransactionByIdContinuation(ItemPageSource itemPageSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemPageSource;
    }

    @Override // com.ContinuationImpl
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.state |= Integer.MIN_VALUE;
        return ItemPageSource.fetchItem(this.repository, 0L, this);
    }
}
