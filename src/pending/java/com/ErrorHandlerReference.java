/*
 * Adapts UncaughtErrorHandler.handle to a two-argument Kotlin function: the first argument is cast
 * to ExecutionContext, the second to Throwable, and Unit is returned.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function reference that forwards a context and throwable to UncaughtErrorHandler.handle.
 */
public final class ErrorHandlerReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public ErrorHandlerReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ExecutionContext context = (ExecutionContext) obj;
        Throwable error = (Throwable) obj2;
        ((UncaughtErrorHandler) this.receiver).getClass();
        UncaughtErrorHandler.handle(context, error);
        return Unit.INSTANCE;
    }
}
