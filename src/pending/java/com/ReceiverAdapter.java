/*
 * Bound function reference whose invoke ignores its argument and returns null, after casting the
 * receiver to ReferenceReceiver, so a wrong or null receiver throws.
 */
package com;

import kotlin.jvm.functions.Function1;

public final class ReceiverAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ReceiverAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        // Only checks that the receiver is present.
        ((ReferenceReceiver) this.receiver).getClass();
        return null;
    }
}
