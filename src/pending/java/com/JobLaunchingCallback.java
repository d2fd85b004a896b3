/*
 * Debounce-style callback: every value goes straight to onValueChange, while a coroutine that is
 * given delayMillis, onDelayed and the same value is restarted on each call. The running job is
 * kept in a Compose state.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JobLaunchingCallback implements Function1 {
    public final androidx.compose.runtime.MutableState jobState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function1 onValueChange;
    public final long delayMillis;
    public final Function1 onDelayed;

    public JobLaunchingCallback(androidx.compose.runtime.MutableState mutableStateHolder, kotlinx.coroutines.CoroutineScope coroutineScope2, Function1 function1, long j, Function1 function12) {
        this.jobState = mutableStateHolder;
        this.scope = coroutineScope2;
        this.onValueChange = function1;
        this.delayMillis = j;
        this.onDelayed = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Cancel the pending job before launching a new one.
        Deferred2 deferred2 = (Deferred2) this.jobState.getValue();
        if (deferred2 != null) {
            deferred2.cancel(null);
        }
        // Storing the new job lets the next call cancel it, so only the job from the latest value
        // is left running.
        this.jobState.setValue(CoroutineLaunching.launch(this.scope, null, new DelayedInvocation(this.delayMillis, this.onDelayed, o, null), 3));
        // onValueChange runs at once, without waiting for the delayed work.
        this.onValueChange.invoke(o);
        return Unit.INSTANCE;
    }
}
