/*
 * Stores the four arguments of a DestinationContent call and its change-flag bits, then replays
 * that call whenever Compose invokes it with a Composer and an Integer. The fields are set once in
 * the constructor and only read in invoke, so each replay passes the same data, vC2 destination,
 * consumer and dimensions.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition wrapper that calls DestinationContent again with the captured arguments.
 */
public final class ComposableInvoker22 implements Function2 {
    public final TradingOrderEditState.Data data;
    public final vC2 destination;
    public final Function1Consumer consumer;
    public final Dimensions dimensions;
    public final int changedFlags;

    public ComposableInvoker22(TradingOrderEditState.Data data,
                               vC2 destination,
                               Function1Consumer consumer,
                               Dimensions dimensions,
                               int changedFlags) {
        this.data = data;
        this.destination = destination;
        this.consumer = consumer;
        this.dimensions = dimensions;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast and null-checked through getClass() but its value is never
        // read; a null or non-Integer argument throws before DestinationContent runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before n0.T transforms the flags; for example changedFlags 6
        // becomes 7.
        int changed = n0.T(changedFlags | 1);
        PendingOrderDestinationKt.DestinationContent(data, destination, consumer, dimensions, composer, changed);
        return Unit.INSTANCE;
    }
}
