/*
 * Shared one-argument function that ignores its argument and returns a spring animation spec from
 * AnimationSpecs.spring.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class DefaultSpecFactory extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final DefaultSpecFactory INSTANCE = new DefaultSpecFactory(1);

    public DefaultSpecFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p0) {
        return AnimationSpecs.spring(0.0f, 0.0f, null, 7);
    }
}
