/*
 * Holds the process-wide class-reference factory, chosen once during class loading, together with
 * a shared empty type array.
 */
package com;

public class ReflectionHolder {
    public static final ClassReferenceFactory factory;
    public static final KClassRef[] emptyTypeArray;

    public static JavaClassRef createKotlinClass(Class<?> javaClass) {
        // Builds a new wrapper on each call rather than caching one per class.
        return new JavaClassRef(javaClass);
    }

    // Prefers the full reflection implementation when it is on the classpath.
    static {
        ClassReferenceFactory impl;
        try {
            impl = (ClassReferenceFactory)
                    Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException |
                 IllegalAccessException e) {
            // If any of the listed reflective failures occurs, including the loaded class not
            // being a ClassReferenceFactory, the code falls back to the base factory.
            impl = null;
        }
        if (impl == null) {
            impl = new ClassReferenceFactory();
        }
        factory = impl;
        emptyTypeArray = new KClassRef[0];
    }
}
