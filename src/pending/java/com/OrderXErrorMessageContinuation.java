/*
 * A suspend-style lambda of one argument, the continuation, built on SuspendLambdaBase. invoke
 * uses create to make a new instance tied to the given continuation with arity 1. It then runs
 * invokeSuspend with Unit, which passes its result to ResultChecks.throwOnFailure and returns
 * Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderXErrorMessageContinuation extends SuspendLambdaBase implements Function1 {
    @Override
    public final TaskContinuation<Unit> create(TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new OrderXErrorMessageContinuation(1, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // A fresh instance is created for each call, so separate runs do not share lambda state.
        return ((OrderXErrorMessageContinuation) (Object) create((TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public OrderXErrorMessageContinuation() {
        super(0);
        throw null;
    }

    public OrderXErrorMessageContinuation(int arity, TaskContinuation continuation) {
        super(arity, continuation);
    }
}
