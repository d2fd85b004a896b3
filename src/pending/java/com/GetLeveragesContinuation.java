/*
 * Suspension frame for AccountsRepo.getLeverages. It keeps that function's state across suspension
 * points: the account id, the currency, the cached leverage info, the lock and the resume label.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.dorledor.accounts.repository.AccountsRepo", f = "AccountsRepo.kt", l = {156, 251, 156, 251, 156}, m = "getLeverages")
public final class GetLeveragesContinuation extends ContinuationFrame {
    public long accountId;
    public String currency;
    public Bonus.Cache leverageInfo;
    public int label;
    public CacheLock lock;
    public final AccountsRepo repository;
    public Object result;

    public GetLeveragesContinuation(AccountsRepo accountsRepo, ContinuationFrame continuation) {
        super(continuation);
        this.repository = accountsRepo;
    }

    @Override // com.ContinuationFrame
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, and the call passes placeholder
        // arguments, so getLeverages reads its real state from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getLeverages(0L, null, this);
    }
}
