/*
 * Function reference that select uses to register an onJoin clause on a job. If the job's state is
 * not a WrappedValue, the select instance receives Unit immediately. Otherwise the job is started
 * and a cancel handler wrapping the select instance is registered, and its handle is passed to
 * onStart.
 */
package com;

import android.os.AsyncResult;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public final class RegisterSelectFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final RegisterSelectFunction INSTANCE;

    static {
        // Arity 3 matches invoke's three arguments: the job, the select instance and a parameter.
        INSTANCE = new RegisterSelectFunction(3, AsyncResult.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object job, Object select, Object param) {
        AsyncResult deferred = (AsyncResult)job;
        ResultListener3 selectInstance = (ResultListener3)select;
        AtomicReferenceFieldUpdater updater = AsyncResult.stateUpdater;
        while(true) {
            // The state is read again on every pass, so a change made by another thread between
            // attempts is seen.
            Object state = AsyncResult.stateUpdater.get(deferred);
            if(!(state instanceof WrappedValue)) {
                selectInstance.onValue(Unit.INSTANCE);
            }
            else {
                // Retry while the job cannot be started yet
                if(deferred.startInternal(state) < 0) {
                    continue;
                }
                // The handler holds the select instance. The handle returned by the registration
                // is given to onStart, so the select can dispose it later.
                selectInstance.onStart(CoreUtils.registerCancelHandler(deferred, deferred.new SelectOnJoinHandler(selectInstance)));
            }
            return Unit.INSTANCE;
        }
    }

    public RegisterSelectFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
