/*
 * Creates objects by invoking a stored static Method with the target class and Object.class as its
 * two arguments. toString reports the target class name.
 */
package com;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveStaticCall extends AbstractEncoder {
    public final Method method;
    public final Class targetClass;

    public ReflectiveStaticCall(Method method, Class cls) {
        super(7);
        this.method = method;
        this.targetClass = cls;
    }

    @Override
    public final Object newInstance() throws InvocationTargetException, IllegalAccessException {
        // The receiver is null because the method is static. Exceptions thrown by the method
        // arrive wrapped in InvocationTargetException.
        return this.method.invoke(null, this.targetClass, Object.class);
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }
}
