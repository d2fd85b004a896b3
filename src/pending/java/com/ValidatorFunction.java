/*
 * Function reference that, depending on kind, either checks a long against the TimeframeLimits
 * bounds or forwards an event to a session's optional logger.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValidatorFunction extends FunctionReferenceBase implements Function1 {
    /**
     * Set by the constructor used: the six-argument constructor gives 1 and the one-argument
     * constructor gives 0.
     */
    public final int kind;

    public ValidatorFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long longValue = ((Number) obj).longValue();
                TimeframeLimits timeframeLimits = (TimeframeLimits) this.receiver;
                timeframeLimits.getClass();
                long j = TimeframeLimits.LOWER_BOUND;
                long j2 = TimeframeLimits.UPPER_BOUND;
                // Both bounds are inclusive, so a value equal to LOWER_BOUND or to UPPER_BOUND is
                // valid.
                return Boolean.valueOf(longValue <= j2 && j <= longValue);
            default:
                ValidatorEvent validatorEvent = (ValidatorEvent) obj;
                LogCallback logCallback = ((SessionHolder) this.receiver).logger;
                // With no logger set, the event is dropped and Unit is still returned.
                if (logCallback != null) {
                    logCallback.invoke(validatorEvent);
                }
                return Unit.INSTANCE;
        }
    }

    public ValidatorFunction(Object obj) {
        // Binds the receiver to the TimeframeLimits method validate, which takes a long and
        // returns a boolean.
        super(1, obj, TimeframeLimits.class, "validate", "validate(J)Z", 0);
        this.kind = 0;
    }
}
