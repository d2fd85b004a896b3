/*
 * Runs a coroutine block as a job. The constructor only creates the coroutine, with this job as
 * both receiver and completion, and onStart dispatches it. The block therefore does not run until
 * the job is started.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CoroutineRunner extends Job {
    @NotNull
    public final Continuation<Unit> coroutine;

    public CoroutineRunner(@NotNull CoroutineContext parentContext, @NotNull Function2<? super kotlinx.coroutines.CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parentContext, false);
        this.coroutine = CoroutineIntrinsicsKt.createUnintercepted(this, this, block);
    }

    // Dispatches the coroutine; a failure while dispatching resumes it with that error and is rethrown.
    @Override
    public final void onStart() {
        try {
            Continuation<Unit> continuation = this.coroutine;
            try {
                Continuation continuation2 = CoroutineIntrinsicsKt.intercepted(continuation);
                Result4.Companion companion = Result4.Companion;
                DigitCounter.resumeCancellable(continuation2, Unit.INSTANCE);
                return;
            } catch (Throwable throwable) {
                // The dispatcher's wrapper is removed so that the job fails with, and the caller
                // sees, the underlying cause.
                if (throwable instanceof DispatchException) {
                    throwable = ((DispatchException) throwable).originalCause;
                }
                Result4.Companion companion = Result4.Companion;
                // Completing the job with the failure before rethrowing keeps it from staying
                // active with a coroutine that never ran.
                resumeWith(new Result4.Failure(throwable));
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes this cast unchecked, so any throwable, checked ones included, leaves onStart
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
