/*
 * Acts as one of two callbacks chosen by kind, and casts target to the type that kind expects, so
 * kind 0 must be paired with a Function0 and any other kind with a VerificationCallback. When
 * hasFailed is true, invoke does nothing and returns Unit.
 */
package com;

import org.conscrypt.ct.VerificationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs its target only when hasFailed is false; kind 0 throttles a Function0, any other reports
 * SMS verification.
 */
public final class DeferredAction6 implements Function0 {
    public final int kind;
    public final boolean hasFailed;
    public final Object target;

    /**
     * Argument order is flag, kind, target, unlike the field order.
     */
    public DeferredAction6(boolean z, int i, Object obj) {
        this.kind = i;
        this.hasFailed = z;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean z = this.hasFailed;
                // The cast runs before hasFailed is checked, so a mismatched target throws even
                // when nothing would be run.
                Function0 action = (Function0) this.target;
                if (!z) {
                    TimeMath.throttle(action);
                }
                return Unit.INSTANCE;
            default:
                boolean z2 = this.hasFailed;
                VerificationCallback callback = (VerificationCallback) this.target;
                if (!z2) {
                    // A new VerificationResult is built on each call, so invoking twice reports
                    // twice.
                    callback.onResult(new VerificationResult(VerificationMethod.SMS));
                }
                return Unit.INSTANCE;
        }
    }
}
