/*
 * Adapts a one-argument function into a two-argument one by forwarding only the first argument.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsumerAdapter implements Function2 {
    public final Function1 consumer;

    public ConsumerAdapter(Function1 function1) {
        this.consumer = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument and the consumer's own return value are both dropped, and callers
        // always get Unit.
        this.consumer.invoke(obj);
        return Unit.INSTANCE;
    }
}
