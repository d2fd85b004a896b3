package com;

import java.math.BigDecimal;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CalculatorScope implements CoroutineScope2 {
    @NotNull
    public static final BigDecimal amountLimit = new BigDecimal(1964.24);
    public Job job;
    @NotNull
    public final MutableStateFlow minValue = ComposeUtils.stateFlowOf(CalculatorScope.amountLimit);
    @NotNull
    public final MutableStateFlow maxValue = ComposeUtils.stateFlowOf(CalculatorScope.scaleFactor);
    @NotNull
    public final MutableStateFlow tickSizeState = ComposeUtils.stateFlowOf(CalculatorScope.tickSize);
    @NotNull
    public final MutableStateFlow zeroAmountState = ComposeUtils.stateFlowOf(CalculatorScope.zeroAmount);
    @NotNull
    public final MutableStateFlow tickSizeFlow = tickSizeState;
    @NotNull
    public final MutableStateFlow zeroAmountFlow = zeroAmountState;
    @NotNull
    public static final BigDecimal scaleFactor = new BigDecimal(2.5);
    @NotNull
    public static final BigDecimal tickSize = new BigDecimal(0.01);
    @NotNull
    public static final BigDecimal zeroAmount = BigDecimal.ZERO;
    @NotNull
    public final MutableStateFlow stateFlow = ComposeUtils.stateFlowOf(new MarketsState(null, null, null, null, 1023));
    @NotNull
    public final MutableStateFlow state = stateFlow;


    @NotNull
    public final CombinedFlow combine() {
        TransformFunction axisPosition = new TransformFunction(3, null);
        return new CombinedFlow(this.minValue, this.maxValue, axisPosition);
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        // Reads the dispatcher value, but the context returned is always Dispatchers.io.
        CoroutineContext2 context = DefaultDispatchers.dispatcher;
        return Dispatchers.io;
    }
}
