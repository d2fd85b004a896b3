/*
 * Turns each price and spread pair of BigDecimal values into a fixed "TEST" quote inside a
 * three-argument suspend function. invoke builds a fresh instance for each call, stores the two
 * values in its fields, then runs invokeSuspend at once, so the quote is returned directly.
 */
package com;

import java.math.BigDecimal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.dorledor.data.onboarding.OnboardingRepo$listenFakeInstrumentQuote$1", f = "OnboardingRepo.kt", l = {}, m = "invokeSuspend")
public final class ListenFakeInstrumentQuoteContinuation extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public BigDecimal price;
    public BigDecimal spread;

    public ListenFakeInstrumentQuoteContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object priceValue, Object spreadValue, Object completionValue) {
        BigDecimal newPrice = (BigDecimal) priceValue;
        BigDecimal newSpread = (BigDecimal) spreadValue;
        Continuation completion = (Continuation) completionValue;
        // A new instance per call keeps one invocation's price and spread from overwriting
        // another's.
        ListenFakeInstrumentQuoteContinuation lambda = new ListenFakeInstrumentQuoteContinuation(3, completion);
        lambda.price = newPrice;
        lambda.spread = newSpread;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BigDecimal decimal = this.price;
        // The single price fills both price slots, and the spread becomes a POSITIVE percent.
        return Quote.QuoteFactory.of("TEST", decimal, decimal, new Quote.Percent(this.spread, Quote.Dynamic.POSITIVE), 0L, Quote.Dynamic.STABLE, Quote.Dynamic.STABLE, 0L);
    }
}
