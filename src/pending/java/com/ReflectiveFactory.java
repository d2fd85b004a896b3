/*
 * Creates a new instance of the stored class through its public no-argument constructor on each
 * get(), cast to XM1.a.
 */
package com;

public final class ReflectiveFactory implements ZS2 {
    public final Class type;

    public ReflectiveFactory(Class cls) {
        this.type = cls;
    }

    @Override
    public final Object get() {
        Class cls = this.type;
        try {
            return (XM1.a) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // Any failure, whether a missing constructor, a throwing constructor or a failed cast,
            // surfaces as IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
