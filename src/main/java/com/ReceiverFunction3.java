/*
 * Adapts a three-argument function reference into a call to setFlags on the KeyValueStore
 * receiver, unboxing the arguments and returning Unit.
 */
package com;

import kotlin.Unit;

public final class ReceiverFunction3 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public ReceiverFunction3(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The String comes first here but is passed last to setFlags; an argument of another type
        // fails with ClassCastException.
        String str = (String) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        ((KeyValueStore) this.receiver).setFlags(booleanValue, booleanValue2, str);
        return Unit.INSTANCE;
    }
}
