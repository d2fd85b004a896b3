/*
 * Kotlin function-reference adapter bound to a Store: invoke casts the value to
 * RejectVerificationAction, dispatches it and returns Unit. The constructor only passes arity,
 * receiver and reflection name data on to FunctionReferenceImpl.
 */
package com.dorledor.verification.reject;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.RejectVerificationAction;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RejectFunctionReference
        extends FunctionReferenceImpl
        implements Function1 {
    @Override
    public final Object invoke(Object value) {
        RejectVerificationAction rejectVerificationAction = (RejectVerificationAction)value;
        ((Store)this.receiver).dispatch(rejectVerificationAction);
        return Unit.INSTANCE;
    }

    public RejectFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
