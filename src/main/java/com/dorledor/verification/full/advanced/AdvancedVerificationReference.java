/*
 * Kotlin function-reference adapter bound to an ActionHandler: invoke casts the argument to
 * VerificationState, hands it to handle and returns Unit, as Function1 requires. An argument of
 * another type fails the cast with ClassCastException.
 */
package com.dorledor.verification.full.advanced;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.ActionHandler;
import com.dorledor.verification.full.advanced.mvu.VerificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdvancedVerificationReference
        extends FunctionReferenceImpl
        implements Function1 {
    @Override
    public final Object invoke(Object value) {
        VerificationState verificationState = (VerificationState)value;
        ((ActionHandler)this.receiver).handle(verificationState);
        return Unit.INSTANCE;
    }

    public AdvancedVerificationReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
