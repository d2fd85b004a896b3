/*
 * Base for property references that can also be called as no-argument functions; invoke reads the
 * property through ReadableProperty.get.
 */
package com;

public abstract class ReflectiveFunction extends PropertyReference implements NoArgProperty {
    public ReflectiveFunction() {
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Dereferencing the factory throws if it is null; the reference then returns itself as its
        // reflected form.
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // A subclass must also implement ReadableProperty, or this cast throws.
        return ((ReadableProperty) this).get();
    }

    public ReflectiveFunction(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
