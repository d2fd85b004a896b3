/*
 * The resumable frame for a suspending updateVerificationStatus call on CardVerificationChecker.
 * On resume it stores the result, marks label, and calls that method again with itself.
 */
package com;

@ContinuationMetadata(c = "com.dorledor.app.di.Fbs2FeatureDataContractsModule$provideMoreDataContract$1", f = "Fbs2FeatureDataContractsModule.kt", l = {86}, m = "updateVerificationStatus")
public final class UpdateVerificationStatusContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final CardVerificationChecker owner;

    public UpdateVerificationStatusContinuation(CardVerificationChecker cardVerificationChecker, BaseContinuation continuation) {
        super(continuation);
        this.owner = cardVerificationChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set without touching the lower label bits, and the frame passes itself
        // back as the only argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateVerificationStatus(this);
    }
}
