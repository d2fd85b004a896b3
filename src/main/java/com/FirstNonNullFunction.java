/*
 * Two-argument Kotlin function object that picks the first argument unless it is null, shared
 * through one static instance.
 */
package com;

import kotlin.jvm.functions.Function2;

public final class FirstNonNullFunction extends kotlin.jvm.internal.Lambda<Object> implements Function2<Object, Object, Object> {
    public static final FirstNonNullFunction FIRST_NON_NULL = new FirstNonNullFunction(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // With obj null the second argument is returned as is, so the result is null only when
        // both are null.
        return obj == null ? obj2 : obj;
    }

    public FirstNonNullFunction(int i) {
        super(i);
    }
}
