/*
 * A resumable frame for the suspending getAccountStatus call. It stores the resumed result and the
 * resume label, then re-enters getAccountStatus on its owner with this frame as the last argument.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.dorledor.app.account.Fbs2StartupRequestManagerContract", f = "Fbs2StartupRequestManagerContract.kt", l = {125, 131}, m = "getAccountStatus")
public final class GetAccountStatusContinuation extends BaseContinuation {
    public AccountCreationWorker worker;
    public StartupContext startupContext;
    public Long savedTime;
    public Object result;
    public int label;
    // The contract instance whose getAccountStatus is called again on each resume.
    public final StartupRequestManagerContract owner;

    public GetAccountStatusContinuation(StartupRequestManagerContract startupRequestManagerContract, BaseContinuation continuation) {
        super(continuation);
        this.owner = startupRequestManagerContract;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, so the lower bits stay as they were. The null
        // arguments leave getAccountStatus to read its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return StartupRequestManagerContract.getAccountStatus(this.owner, null, null, null, this);
    }
}
