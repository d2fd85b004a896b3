/*
 * Kotlin function reference with three arguments that forwards a key, a value and a flag to
 * setString on its bound KeyValueStore receiver.
 */
package com;

import kotlin.Unit;

public final class ReceiverInvoker extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The casts are unchecked: a key or value that is not a String, or a third argument that
        // is not a Boolean, throws ClassCastException, and a null third argument throws
        // NullPointerException when unboxed.
        String key = (String) first;
        String value = (String) second;
        boolean booleanValue = ((Boolean) third).booleanValue();
        ((KeyValueStore) this.receiver).setString(key, value, booleanValue);
        return Unit.INSTANCE;
    }

    public ReceiverInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
