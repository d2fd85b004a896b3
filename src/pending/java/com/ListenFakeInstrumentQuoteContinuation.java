package com;

import java.math.BigDecimal;

import kotlin.Unit;

@ai0(c = "com.dorledor.data.onboarding.OnboardingRepo$listenFakeInstrumentQuote$1", f = "OnboardingRepo.kt", l = {}, m = "invokeSuspend")
public final class ListenFakeInstrumentQuoteContinuation extends KT2 implements kotlin.jvm.functions.Function3 {
    public BigDecimal price;
    public BigDecimal spread;

    public ListenFakeInstrumentQuoteContinuation(int arity, Q70 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object priceValue, Object spreadValue, Object completionValue) {
        BigDecimal newPrice = (BigDecimal) priceValue;
        BigDecimal newSpread = (BigDecimal) spreadValue;
        Q70 completion = (Q70) completionValue;
        ListenFakeInstrumentQuoteContinuation lambda = new ListenFakeInstrumentQuoteContinuation(3, completion);
        lambda.price = newPrice;
        lambda.spread = newSpread;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any quote is built.
        ResultUtils.throwIfFailed(result);
        BigDecimal decimal = this.price;
        // The same price fills both price arguments, both long arguments are 0, and the spread is
        // marked POSITIVE.
        return new Quote("TEST", decimal, decimal, new Quote.Percent(this.spread, Quote.Dynamic.POSITIVE), 0L, Quote.Dynamic.STABLE, Quote.Dynamic.STABLE, 0L);
    }
}
