/*
 * Function reference that casts its receiver to Store, forwards each argument to dispatch as a
 * StoreEvent, and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ForwardingFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Store) this.receiver).dispatch((StoreEvent) obj);
        return Unit.INSTANCE;
    }
}
