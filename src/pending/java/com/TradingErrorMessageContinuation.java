/*
 * Suspend-point frame for resolving an order error message: resuming stores the result, sets
 * label's top bit and calls back into the owner's method with this frame.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(className = "com.dorledor.data.trading.utils.TradingHandleErrors", fileName = "TradingHandleErrors.kt", lineNumbers = {55}, methodName = "getOrderXErrorMessageFromUnknownError")
public final class TradingErrorMessageContinuation extends ContinuationFrame {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ErrorMessageResolver owner;

    public TradingErrorMessageContinuation(ErrorMessageResolver errorMessageResolver, ContinuationFrame continuation) {
        super(continuation);
        this.owner = errorMessageResolver;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The set top bit marks a resume, so the callee continues from this frame's saved state.
        this.label = Integer.MIN_VALUE | this.label;
        // Only this frame carries state on a resume; the other arguments are null or false.
        return this.owner.getOrderXErrorMessageFromUnknownError(null, null, false, null, this);
    }
}
