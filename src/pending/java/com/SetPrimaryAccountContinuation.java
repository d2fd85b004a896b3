/*
 * Continuation state for a suspended setPrimaryAccount call on ProcessingAccountsRepository. On
 * resume it stores the result and calls that method again, passing itself as the continuation.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.data.startup.StartupRequestsManager", f = "StartupRequestsManager.kt", l = 559, m = "setPrimaryAccount")
public final class SetPrimaryAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProcessingAccountsRepository repository;
    public Object result;
    public int label;

    public SetPrimaryAccountContinuation(ProcessingAccountsRepository processingAccountsRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = processingAccountsRepository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resumed, so the re-entered method continues from
        // its saved state rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setPrimaryAccount(0L, null, this);
    }
}
