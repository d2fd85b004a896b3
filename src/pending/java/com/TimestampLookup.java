/*
 * Wraps an owner and an index as a one-argument function. invoke reads the argument as a Number,
 * takes its long value and returns TimestampOwner.timestampAt for that owner and index.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class TimestampLookup extends kotlin.jvm.internal.Lambda implements Function1 {
    public final TimestampOwner owner;
    public final int index;

    public TimestampLookup(TimestampOwner owner, int index) {
        super(1);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        return TimestampOwner.timestampAt(this.owner, this.index, longValue);
    }
}
