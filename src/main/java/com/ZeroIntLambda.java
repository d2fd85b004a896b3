/*
 * Single-argument Kotlin function that ignores its numeric input and always returns zero, shared
 * through one static instance.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ZeroIntLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final ZeroIntLambda INSTANCE;

    static {
        ZeroIntLambda zeroIntLambda = new ZeroIntLambda(1);
        INSTANCE = zeroIntLambda;
    }

    public ZeroIntLambda(int i) {
        super(i);
    }

    /**
     * The cast still requires a Number argument; anything else throws ClassCastException before 0
     * is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return 0;
    }
}
