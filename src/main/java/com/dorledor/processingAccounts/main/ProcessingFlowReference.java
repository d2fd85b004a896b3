/*
 * Kotlin function-reference adapter bound to a Store: invoke casts its argument to CommandResult,
 * passes it to dispatch and returns Unit. An argument of another type fails the cast with
 * ClassCastException.
 */
package com.dorledor.processingAccounts.main;

import com.CommandResult;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.Store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessingFlowReference
        extends FunctionReferenceImpl
        implements Function1 {
    @Override
    public final Object invoke(Object value) {
        CommandResult commandResult = (CommandResult)value;
        ((Store)this.receiver).dispatch(commandResult);
        return Unit.INSTANCE;
    }

    public ProcessingFlowReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
