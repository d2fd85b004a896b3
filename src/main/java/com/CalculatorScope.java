/*
 * Keeps a set of observable BigDecimal values for a calculator in state flows and runs its
 * coroutine work on the IO dispatcher. Callers read or collect the public flows. combine() merges
 * the minimum and maximum flows into one derived flow, and the MarketsState flow holds a separate
 * screen state.
 */
package com;

import java.math.BigDecimal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class CalculatorScope implements CoroutineScope {
    @NotNull
    public static final BigDecimal amountLimit = new BigDecimal("1964.24");
    public Job job;
    @NotNull
    public final MutableStateFlow<BigDecimal> minValue = StateFlowKt.MutableStateFlow(CalculatorScope.amountLimit);
    @NotNull
    public final MutableStateFlow<BigDecimal> maxValue = StateFlowKt.MutableStateFlow(CalculatorScope.scaleFactor);
    @NotNull
    public final MutableStateFlow tickSizeState = StateFlowKt.MutableStateFlow(CalculatorScope.tickSize);
    @NotNull
    public final MutableStateFlow zeroAmountState = StateFlowKt.MutableStateFlow(CalculatorScope.zeroAmount);
    @NotNull
    public final MutableStateFlow tickSizeFlow = tickSizeState;
    @NotNull
    public final MutableStateFlow zeroAmountFlow = zeroAmountState;
    @NotNull
    public static final BigDecimal scaleFactor = new BigDecimal(2.5);
    @NotNull
    public static final BigDecimal tickSize = new BigDecimal("0.01");
    @NotNull
    public static final BigDecimal zeroAmount = BigDecimal.ZERO;
    @NotNull
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new MarketsState());
    @NotNull
    public final MutableStateFlow state = stateFlow;


    @NotNull
    public final Flow combine() {
        // FlowKt.combine hands this transform the latest minimum and maximum each time either flow
        // emits.
        ListenFakeInstrumentQuoteContinuation axisPosition = new ListenFakeInstrumentQuoteContinuation(3, null);
        return FlowKt.combine(this.minValue, this.maxValue, axisPosition);
    }

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        // The context returned is always Dispatchers.io.
        return Dispatchers.getIO();
    }
}
