/*
 * Holds the state of AccountsRepository.selectPrimaryAccount while it is suspended: the account
 * id, the result it resumes with, and its label in resultIndex.
 */
package com;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "com.dorledor.accounts.repository.AccountsRepo", f = "AccountsRepo.kt", l = 61, m = "selectPrimaryAccount")
public final class SelectPrimaryAccountContinuation extends SuspendContinuation {
    public long accountId;
    public Object result;
    public int resultIndex;
    public final AccountsRepository repository;

    public SelectPrimaryAccountContinuation(AccountsRepository repository, SuspendContinuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of the label marks a resumption, and selectPrimaryAccount is
        // re-entered with this object so it continues where it stopped.
        this.resultIndex |= Integer.MIN_VALUE;
        return this.repository.selectPrimaryAccount(0L, this);
    }
}
