/*
 * A shared one-argument function that ignores its argument and returns Unit, for use as a
 * do-nothing default callback.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpColorListener extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final NoOpColorListener INSTANCE = new NoOpColorListener(1);

    public NoOpColorListener(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object ac3) {
        return Unit.INSTANCE;
    }
}
