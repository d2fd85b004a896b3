/*
 * Zero-argument function that returns a new random UUID on each call; it holds no state, so the
 * one shared instance serves every caller.
 */
package com;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RandomUuidSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final RandomUuidSupplier INSTANCE = new RandomUuidSupplier(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public RandomUuidSupplier(int i) {
        super(i);
    }
}
