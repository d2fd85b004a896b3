/*
 * Adapts a failure handler's onFailure to Kotlin's two-argument function type: invoke casts its
 * arguments to a Retrofit Call and a Throwable and passes them to the bound receiver.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import retrofit2.Call;

/**
 * The function reference CallFailureHandler::onFailure, as ApiFactory hands it to the call adapter.
 */
public final class FailureHandlerReference extends FunctionReferenceImpl implements Function2 {
    public FailureHandlerReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object call, Object error) {
        ((CallFailureHandler) this.receiver).onFailure((Call<?>) call, (Throwable) error);
        // Callers of a Function2 typed to return Unit expect Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
