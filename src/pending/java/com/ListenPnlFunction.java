/*
 * Suspend lambda that combines equity, balance and rate values into one scaled BigDecimal. invoke
 * copies the three values into a new instance and runs invokeSuspend on it at once; that method
 * checks the incoming result for failure and then does the arithmetic without suspending.
 */
package com;

import java.math.BigDecimal;

import kotlin.Unit;

@DebugMetadata(c = "com.dorledor.data.onboarding.OnboardingRepo$listenPnl$1", f = "OnboardingRepo.kt", l = {}, m = "invokeSuspend")
public final class ListenPnlFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements QuadFunction {
    public BigDecimal rate;
    public BigDecimal balance;
    public BigDecimal equity;

    public ListenPnlFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object equityValue, Object balanceValue, Object rateValue, Object continuation) {
        // Arguments arrive in the order equity, balance, rate, and swapping equity and balance
        // flips the sign of the result.
        BigDecimal equity = (BigDecimal) equityValue;
        BigDecimal balance = (BigDecimal) balanceValue;
        BigDecimal rate = (BigDecimal) rateValue;
        // A fresh instance holds the three arguments, so one call does not alter another's state.
        ListenPnlFunction function = new ListenPnlFunction(4, ((Continuation) continuation));
        function.equity = equity;
        function.balance = balance;
        function.rate = rate;

        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any field is read.
        ResultUtils.throwIfFailed(result);
        // Computes (equity - balance) * rate * 5000, e.g. (110 - 100) * 0.5 * 5000 = 25000.
        return this.equity.subtract(this.balance).multiply(this.rate).multiply(new BigDecimal(5000));
    }
}
