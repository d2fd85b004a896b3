/*
 * Continuation for the suspending validateCloseAtProfit call. Its fields keep that call's values
 * across suspension, and invokeSuspend stores the resumed result and enters the validator again
 * with this object.
 */
package com;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.utils.trading.TradingValidation", f = "TradingValidation.kt", l = 179, m = "validateCloseAtProfit")
public final class TakeProfitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelState;
    public final PositionValidator validator;

    public BigDecimal price;
    public BigDecimal takeProfit;
    public ResourceProvider resources;
    public BigDecimal stopLoss;
    public TpSlValueType valueType;
    public boolean flag;
    public boolean otherFlag;
    public int savedIndex;

    public TakeProfitContinuation(PositionValidator validator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.validator = validator;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        result = obj;
        // Setting the top bit of the label marks this as a resume through this continuation rather
        // than a fresh call.
        labelState |= 0x80000000;
        return validator.validateCloseAtProfit(null, null, null, null, null, false, null, null, null, null, null, false, this);
    }
}
