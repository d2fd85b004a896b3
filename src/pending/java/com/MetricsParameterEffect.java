/*
 * Suspend lambda that, when run, emits a ParameterOutcome carrying parameterName to channel, but
 * only if isVisible currently holds true. It completes within a single invokeSuspend call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(className = "com.dorledor.financialMetrics.widget.MetricsWidgetKt$Parameter$1$1", fileName = "MetricsWidget.kt", lineNumbers = {}, methodName = "invokeSuspend")
public final class MetricsParameterEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final androidx.compose.runtime.MutableState<Boolean> isVisible;
    public final EventHandler2<FundsSheetAction> channel;
    public final String parameterName;

    public MetricsParameterEffect(androidx.compose.runtime.MutableState<Boolean> isVisible, EventHandler2<? super FundsSheetAction> channel, String parameterName, Continuation<? super MetricsParameterEffect> continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, (Continuation)continuation);
        this.isVisible = isVisible;
        this.channel = (EventHandler2<FundsSheetAction>) channel;
        this.parameterName = parameterName;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final EventHandler2<FundsSheetAction> channel = this.channel;
        final String parameterName = this.parameterName;
        // The value argument is ignored. Each create copies the three captured fields into a fresh
        // instance bound to the new continuation, so separate runs never share state.
        return (Continuation<Unit>)(Continuation)new MetricsParameterEffect(this.isVisible, channel, parameterName, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // create runs first, so every invocation works on its own instance rather than on this
        // one.
        return ((MetricsParameterEffect)(Object)this.create((CoroutineScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before isVisible is read.
        ResultUtils.throwIfFailed(result);
        if ((boolean) isVisible.getValue()) {
            channel.emit(new ParameterOutcome(parameterName));
        }
        return Unit.INSTANCE;
    }

}
