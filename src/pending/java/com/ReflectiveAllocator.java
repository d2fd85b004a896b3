/*
 * Creates objects by invoking a given reflective method on a stored receiver with the requested
 * class. Before that, a check must confirm the class can be instantiated.
 */
package com;

import java.lang.reflect.Method;

public final class ReflectiveAllocator extends ObjectAllocator {
    public final Method method;
    public final Object receiver;

    public ReflectiveAllocator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final <T> T newInstance(Class<T> type) throws Exception {
        // checkInstantiable yields null when the type may be created and a reason string
        // otherwise. Any reason stops the call with an AssertionError before the method runs.
        String reason = ConstructorChecks.checkInstantiable(type);
        if(reason != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
        }
        // An exception thrown inside the target method reaches the caller wrapped in
        // InvocationTargetException.
        return (T) this.method.invoke(this.receiver, type);
    }
}
