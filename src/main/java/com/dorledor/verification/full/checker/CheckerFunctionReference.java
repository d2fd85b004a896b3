/*
 * Kotlin function-reference adapter bound to a Store: invoke casts its argument to ScreenEvent,
 * forwards it to dispatch and returns Unit. Any other argument type throws ClassCastException at
 * the cast.
 */
package com.dorledor.verification.full.checker;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.ScreenEvent;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckerFunctionReference
        extends FunctionReferenceImpl
        implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ScreenEvent screenEvent = (ScreenEvent)value;
        ((Store)this.receiver).dispatch(screenEvent);
        return Unit.INSTANCE;
    }

    public CheckerFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
