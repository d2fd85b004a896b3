/*
 * A one-argument Kotlin function that returns its argument unchanged. IDENTITY is a shared
 * instance.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction extends kotlin.jvm.internal.Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityFunction IDENTITY = new IdentityFunction(1);

    @Override
    public final Object invoke(Object p) {
        return p;
    }

    /**
     * The int is the arity handed to Kotlin's Lambda base; IDENTITY passes 1.
     */
    public IdentityFunction(int i) {
        super(i);
    }
}
