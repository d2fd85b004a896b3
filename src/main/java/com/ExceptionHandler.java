/*
 * Adapts a one-argument callback to a three-argument Kotlin function. Invoking it casts the first
 * argument to Throwable and hands it to the stored handler, ignoring the second argument.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExceptionHandler implements Function3 {
    public final Function1 handler;

    public ExceptionHandler(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object throwable, Object ignored, Object coroutineContext) {
        Throwable error = (Throwable) throwable;
        CoroutineContext context = (CoroutineContext) coroutineContext;

        handler.invoke(error);

        // Unit is returned because a Kotlin Function3 must produce a result object.
        return Unit.INSTANCE;
    }
}
