/*
 * Adapts a three-argument function reference so that calling it runs setFlags on the bound
 * KeyValueStore receiver.
 */
package com;

import kotlin.Unit;

public final class StorageWriter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public StorageWriter(int arity, Object p0, Class p1, String p2, String p3, int p4) {
        super(arity, p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // invoke gets the string first, but setFlags takes the two booleans first and the string
        // last. A wrongly typed argument fails with ClassCastException.
        String p0b = (String) p0;
        boolean p1b = ((Boolean)p1).booleanValue();
        boolean p2b = ((Boolean)p2).booleanValue();
        ((KeyValueStore)this.receiver).setFlags(p1b, p2b, p0b);
        return Unit.INSTANCE;
    }
}
