/*
 * Suspend lambda body that copies a Loaded job event out of an InstrumentState into a Compose
 * MutableState. create builds a fresh instance that carries the same state and target for a new
 * continuation. invoke runs create and then invokeSuspend with Unit. invokeSuspend does all the
 * work in one step and never suspends. The state is captured at construction, so each run checks
 * that snapshot and not any newer state.
 */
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

    // Captured once per instance; create hands the same reference to each new copy.
    public final InstrumentState state;
    public final MutableState<InstrumentState.Loaded.JobEvent.Loaded> target;

    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    public InstrumentToolbarCollector(InstrumentState state, MutableState<InstrumentState.Loaded.JobEvent.Loaded> target, Continuation<? super InstrumentToolbarCollector> completion) {
        super(2, (Continuation) completion);
        this.state = state;
        this.target = target;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the captured state and target carry over to the
        // copy.
        return (Continuation<Unit>) (Continuation) new InstrumentToolbarCollector(this.state, target, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InstrumentToolbarCollector) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailed(result);
        InstrumentState current = this.state;
        // Only a loaded screen whose alerts job is Loaded updates the target; other states leave
        // it unchanged.
        if (current instanceof InstrumentState.Loaded && ((InstrumentState.Loaded) current).getJob() instanceof InstrumentState.Loaded.JobEvent.Loaded) {
            InstrumentState.Loaded.JobEvent.Loaded completed = (InstrumentState.Loaded.JobEvent.Loaded) ((InstrumentState.Loaded) current).getJob();
            // Writing through the MutableState makes Compose readers of target see the new job
            // event; the state's equality policy decides whether an equal value counts as a
            // change.
            this.target.setValue(completed);
        }

        // Returns Unit directly rather than the suspension marker, so the coroutine completes
        // within a single call.
        return Unit.INSTANCE;
    }
}
