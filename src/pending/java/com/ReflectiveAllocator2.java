/*
 * Creates instances through a stored static Method, after a check that rejects types that cannot
 * be instantiated.
 */
package com;

import java.lang.reflect.Method;

public final class ReflectiveAllocator2 extends InstanceAllocator {
    public final Method allocateMethod;

    public ReflectiveAllocator2(Method method) {
        this.allocateMethod = method;
    }

    @Override
    public final <T> T allocate(Class<T> clazz) throws Exception {
        Object[] objArr;
        // A non-null message means the type cannot be instantiated, and the AssertionError carries
        // that message.
        String message = InstantiationChecks.checkInstantiable(clazz);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        }
        // The method is invoked with no receiver and with the requested class and Object.class as
        // its two arguments. Its result is cast unchecked to T.
        objArr = new Object[]{clazz, Object.class};
        return (T) this.allocateMethod.invoke(null, objArr);
    }
}
