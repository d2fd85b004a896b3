/*
 * Single-argument lambda that casts its argument to ServiceContainer and returns Coroutines.create
 * applied to CoroutineContextHolder.context; the arity given to the constructor goes to the Lambda
 * base.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class TypeAdapterFactory extends kotlin.jvm.internal.Lambda implements Function1 {
    public TypeAdapterFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceContainer serviceContainer = (ServiceContainer) obj;
        DispatcherDefault dispatcher = DefaultDispatchers.DEFAULT;
        return Coroutines.create(CoroutineContextHolder.context);
    }
}
