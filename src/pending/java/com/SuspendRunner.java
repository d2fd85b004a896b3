/*
 * Starts a suspend block as a coroutine on the given receiver and completion, resuming it at once
 * with Unit. If starting throws, the failure is unwrapped from FailedResult, sent to the
 * completion as a Result4 failure and then rethrown to the caller.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class SuspendRunner {
    public static final void runWithCompletion(@NotNull Function2 block, Completion receiver, @NotNull Completion completion) {
        try {
            try {
                // The coroutine is created unintercepted, then wrapped by intercepted before it is
                // resumed with Unit.
                Continuation coroutine = CoroutineIntrinsicsKt.intercepted(CoroutineIntrinsicsKt.createCoroutineUnintercepted(receiver, completion, block));
                Result4.Companion companion = Result4.Companion;
                DigitCounter.resumeCancellableWith(coroutine, Unit.INSTANCE);
                return;
            } catch (Throwable error) {
                Throwable cause = error;
                // unwrap the original failure before reporting it
                if (cause instanceof FailedResult) {
                    cause = ((FailedResult) cause).wrapped;
                }
                Result4.Companion companion = Result4.Companion;
                completion.resumeWith(new Result4.Failure(cause));
                // The completion is told of the failure before the throw, so both the caller and
                // the completion see it.
                throw cause;
            }
        } catch (Throwable undeclared) {
            // The throwable is rethrown as is, checked or not, so the original failure reaches the
            // caller without wrapping.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
