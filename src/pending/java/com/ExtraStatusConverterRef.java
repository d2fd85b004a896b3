/*
 * Wraps a StatusConverter receiver as a one-argument Kotlin function reference, carrying name and
 * signature metadata, for places that expect a Function1.
 */
package com;

import kotlin.jvm.functions.Function1;

/**
 * Bound reference to the handler's extraStatusConverter, used when mapping transactions.
 */
public final class ExtraStatusConverterRef extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public ExtraStatusConverterRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException when the argument is not a
        // TransactionResponse.Status.Extra.
        TransactionResponse.Status.Extra extra = (TransactionResponse.Status.Extra) obj;
        ((StatusConverter) this.receiver).getClass();
        return null;
    }
}
