/*
 * A zero-argument function object that returns a fresh random UUID on every call; GENERATOR is the
 * shared instance.
 */
package com;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class UuidGenerator extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final UuidGenerator GENERATOR = new UuidGenerator(0);

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public UuidGenerator(int i) {
        // The argument is the lambda's arity, and GENERATOR passes 0 to match Function0.
        super(i);
    }
}
