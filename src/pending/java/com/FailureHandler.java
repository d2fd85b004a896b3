/*
 * On failure, logs the exception with a lazily built timestamped message, then resumes the waiting
 * continuation with a Failure that wraps the exception.
 */
package com;

import java.util.Date;

public final class FailureHandler implements FailureCallback {
    public final CancellableContinuationImpl continuation;

    public FailureHandler(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onFailure(Exception exc) {
        String string = new Date().toString();
        Logger.DEFAULT.log(3, "Firebase/Remote_config", exc, new FailureMessageSupplier(string));
        ResultType.Companion companion = ResultType.COMPANION;
        // Resuming ends the suspension, and the caller receives the exception as a failed result.
        this.continuation.resumeWith(new Results.Failure(exc));
    }
}
