/*
 * Continuation object for the suspend function getInstrumentStopLevel. When resumed, it stores the
 * resumed value and calls the function again with itself, so the function can carry on from the
 * point it saved.
 */
package com;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dorledor.feature.aiAnalytics.chartAnalysis.mvu.commandHandler.AnalyzeChartCommandHandler", f = "AnalyzeChartCommandHandler.kt", l = 212, m = "getInstrumentStopLevel")
public final class InstrumentStopLevelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String label;
    public int result;
    public Object state;
    public final AnalyzeChartCommandHandler handler;

    public InstrumentStopLevelContinuation(AnalyzeChartCommandHandler handler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.state = obj;
        // Sets the sign bit of result to flag that this object is being resumed, then calls
        // getInstrumentStopLevel again with a null first argument.
        this.result |= Integer.MIN_VALUE;
        return this.handler.getInstrumentStopLevel(null, this);
    }
}
