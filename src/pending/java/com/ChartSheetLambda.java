/*
 * Coroutine body that opens a chart sheet: on start it rethrows any failure carried in, then
 * dispatches SheetAction.Opened to the view model's store and returns Unit without ever
 * suspending. create and invoke follow the suspend-lambda pattern, where each invocation builds a
 * fresh instance bound to the new continuation and then runs it.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
   c = "com.dorledor.tradingViewChart.sheet.ChartSheetKt$ChartSheet$6$1",
   f = "ChartSheet.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ChartSheetLambda extends SuspendLambdaBase implements Function2 {
     public final AnalyticsScreenViewModel viewModel;
     public final String symbol;

     public ChartSheetLambda(AnalyticsScreenViewModel analyticsScreenViewModel, String instrument, CoroutineContinuation<? super ChartSheetLambda> continuation) {
      // Arity 2 matches Function2, whose arguments are the coroutine scope and the continuation.
      super(2, (CoroutineContinuation) continuation);
      this.viewModel = analyticsScreenViewModel;
      this.symbol = instrument;
   }

    @Override
     public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      // Copies both captured references into a new instance so each run has its own continuation.
      return (CoroutineContinuation<Unit>)(CoroutineContinuation)(new ChartSheetLambda(this.viewModel, this.symbol, (CoroutineContinuation)completion));
   }

    @Override
     public final Object invoke(Object coroutineScopeP, Object continuation) {
      // The scope argument is not used by the body; the Unit passed in is the initial resume
      // value.
      return ((ChartSheetLambda)(Object)this.create((CoroutineScopeHandle)coroutineScopeP, (CoroutineContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

    @Override
     public final Object invokeSuspend(Object value) {
            SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
            // If the resume value is a failure result, this throws before the action is
            // dispatched.
            ResultUtils.throwIfFailed(value);
            this.viewModel.store.dispatch(new SheetAction.Opened());
            return Unit.INSTANCE;
   }
}
