/*
 * A function reference to SelectTimeout.register: given a timeout and a select instance, it
 * completes the select at once or schedules completion after the timeout, and returns Unit.
 */
package com;

import kotlin.Unit;

public final class DelayRegistrar extends kotlin.jvm.internal.FunctionReferenceImpl implements ComposableContentFunction {
    public static final DelayRegistrar REGISTER = new DelayRegistrar(3, SelectTimeout.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // com.ComposableContentFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SelectTimeout event = (SelectTimeout) obj;
        ResultListener3 select = (ResultListener3) obj2;
        long j = event.value;
        // A zero or negative timeout completes immediately, so nothing is scheduled.
        if (j <= 0) {
            select.onResult(Unit.INSTANCE);
        } else {
            MultiTaskRunnable action = new MultiTaskRunnable(3, select, event);
            // The select instance must also be a SelectRegistration; the handle returned by the
            // context's delay scheduler is stored in its disposeHandle.
            SelectRegistration registration = (SelectRegistration) select;
            registration.disposeHandle = DelayKt2.delayOf(registration.context).scheduleAfter(j, action, registration.context);
        }
        return Unit.INSTANCE;
    }

    public DelayRegistrar(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
