/*
 * Zero-argument callback that, each time it runs, wraps its three stored flags in a new
 * VerificationRetryState and hands it to the stored observer's onChanged, returning Unit.
 */
package com;

import com.dorledor.verification.router.VerificationRouter.FunctionObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationRouterRetryAction implements Function0 {
    public final FunctionObserver observer;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public VerificationRouterRetryAction(FunctionObserver observer, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.observer = observer;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final Object invoke() {
        FunctionObserver functionObserver = this.observer;
        // The flags go in constructor order, so every call passes the observer a fresh state with
        // the same values.
        functionObserver.onChanged(new VerificationRetryState(this.firstFlag, this.secondFlag, this.thirdFlag));
        return Unit.INSTANCE;
    }
}
