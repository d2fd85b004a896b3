package com;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.dorledor.trading.ui.instrument.InstrumentContentKt$InstrumentToolbar$1$1$2$1$1",
        f = "InstrumentContent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InstrumentToolbarCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Captured snapshot; completion is copied only if it was Completed when this coroutine
    // started.
    public final FieldEditor state;
    public final MutableState<FieldEditor.Loaded.JobEvent.Loaded> target;

    public InstrumentToolbarCollector(FieldEditor state, MutableState<FieldEditor.Loaded.JobEvent.Loaded> target, Continuation<? super InstrumentToolbarCollector> completion) {
        super(2, (Continuation) completion);
        this.state = state;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance per collection, reusing the captured state and target.
        return (Continuation<Unit>) (Continuation) new InstrumentToolbarCollector(this.state, target, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InstrumentToolbarCollector) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws a failure carried in the resume value before any work.
        ResultUtils.throwIfFailed(result);
        FieldEditor current = this.state;
        // Only a loaded screen whose alerts job is Loaded updates the target; other states leave
        // it unchanged.
        if (current instanceof FieldEditor.Loaded && ((FieldEditor.Loaded) current).getJob() instanceof FieldEditor.Loaded.JobEvent.Loaded) {
            FieldEditor.Loaded.JobEvent.Loaded completed = (FieldEditor.Loaded.JobEvent.Loaded) ((FieldEditor.Loaded) current).getJob();
            this.target.setValue(completed);
        }

        return Unit.INSTANCE;
    }
}
