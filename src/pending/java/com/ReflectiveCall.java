/*
 * Encoder variant that builds an instance by reflectively invoking a stored method on a receiver,
 * with returnType as the only argument. Its string form is that type's name.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall extends AbstractEncoder {
    public final Method method;
    public final Object receiver;
    public final Class returnType;

    public ReflectiveCall(Method method, Object receiver, Class returnType) {
        super(7);
        this.method = method;
        this.receiver = receiver;
        this.returnType = returnType;
    }

    @Override
    public final Object newInstance() throws InvocationTargetException, IllegalAccessException {
        // An exception thrown by the method arrives wrapped in InvocationTargetException. A static
        // method ignores the receiver.
        return this.method.invoke(this.receiver, this.returnType);
    }

    @Override
    public final String toString() {
        return this.returnType.getName();
    }
}
