/*
 * Coroutine body that yields the Choreographer of the thread it runs on. invoke passes the scope
 * and continuation to create, which makes a new instance, and then runs that instance's
 * invokeSuspend with Unit, so each call starts from fresh state.
 */
package com;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "androidx.compose.ui.platform.AndroidUiDispatcher$Companion$Main$2$dispatcher$1", f = "AndroidUiDispatcher.android.kt", l = {}, m = "invokeSuspend")
public final class ChoreographerProvider extends SuspendingLambda implements Function2 {
    public ChoreographerProvider(int i, CoroutineContinuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a CoroutineContinuation, or
        // the casts throw.
        return ((ChoreographerProvider) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The incoming scope is ignored. Every call builds a fresh instance with arity 2.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ChoreographerProvider(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        ResultUtils.throwIfFailed(obj);
        // Completes without suspending, and the result depends on which thread runs this line.
        return Choreographer.getInstance();
    }
}
