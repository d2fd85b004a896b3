package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
        c = "com.dorledor.trading.ui.instrument.InstrumentContentKt$InstrumentToolbar$1$1$2$1$1",
        f = "InstrumentContent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InstrumentToolbarCollector extends SuspendLambdaBase implements Function2 {

    // Captured snapshot; completion is copied only if it was Completed when this coroutine
    // started.
    public final FieldEditor state;
    public final StateHolder<FieldEditor.PositionState.JobEvent.Completed> target;

    public InstrumentToolbarCollector(FieldEditor state, StateHolder<FieldEditor.PositionState.JobEvent.Completed> target, ContinuationRef<? super InstrumentToolbarCollector> completion) {
        super(2, (ContinuationRef) completion);
        this.state = state;
        this.target = target;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // Builds a fresh instance per collection, reusing the captured state and target.
        return (ContinuationRef<Unit>) (ContinuationRef) new InstrumentToolbarCollector(this.state, target, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InstrumentToolbarCollector) (Object) this.create((CoroutineScopeRef) scope, (ContinuationRef) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Throws a failure carried in the resume value before any work.
        ResultUtils.throwIfFailed(result);
        FieldEditor current = this.state;
        // Only a PositionState whose job event is Completed updates the target; other states leave
        // it unchanged.
        if (current instanceof FieldEditor.PositionState && ((FieldEditor.PositionState) current).jobEvent instanceof FieldEditor.PositionState.JobEvent.Completed) {
            FieldEditor.PositionState.JobEvent.Completed completed = (FieldEditor.PositionState.JobEvent.Completed) ((FieldEditor.PositionState) current).jobEvent;
            this.target.setValue(completed);
        }

        return Unit.INSTANCE;
    }
}
