/*
 * Handles OrderEffect.Calculate effects: each one is answered by the scope's combined flow,
 * wrapped in an EffectFlow together with the effect that triggered it.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class ProviderHandler extends AbstractFlowUseCase<OrderEffect.Calculate, OrderEffect, OrderAction> {
    @NotNull
    public final CalculatorScope scope;

    public ProviderHandler(@NotNull final CalculatorScope scope) {
        super(Reflection.createKotlinClass(OrderEffect.Calculate.class), false);
        this.scope = scope;
    }

    @Override
    public final Object handleCommand2(final Continuation continuation, final Object effect) {
        OrderEffect.Calculate calculate = (OrderEffect.Calculate)effect;
        // The continuation is never used, so the call returns the EffectFlow directly without
        // suspending.
        final Flow flow = this.scope.combine();
        return new EffectFlow(flow, calculate, 1);
    }
}
