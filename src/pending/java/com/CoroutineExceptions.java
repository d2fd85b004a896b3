/*
 * Routes an uncaught coroutine exception. A DispatchFailure is first unwrapped to its wrapped
 * cause, which goes to the context's own error handler if present and otherwise to
 * GlobalExceptionHandling.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptions {
    public static final void handleCoroutineException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable th) {
        Throwable th2;
        if (th instanceof DispatchFailure) {
            th2 = ((DispatchFailure) th).wrapped;
        } else {
            th2 = th;
        }
        try {
            CoroutineErrorHandler handler = (CoroutineErrorHandler) coroutineContext.get(CoroutineErrorHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(coroutineContext, th2);
                return;
            }
        } catch (Throwable th3) {
            // If the handler throws anything other than the exception it was given, the global
            // handler gets a RuntimeException caused by that failure, with the original added as
            // suppressed.
            if (th2 != th3) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th3);
                ThrowableUtils.addSuppressedSafe(runtimeException, th2);
                th2 = runtimeException;
            }
            GlobalExceptionHandling.handle(coroutineContext, th2);
            return;
        }
        GlobalExceptionHandling.handle(coroutineContext, th2);
    }
}
