/*
 * Adapts a call by wrapping it so its callbacks run on an executor, or returns it unchanged when
 * no executor is set. It also reports the response type it was built for.
 */
package com;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapter implements ResponseCallAdapter {
    public final Type responseType;
    public final Executor executor;

    public ExecutorCallAdapter(Type type, Executor executor) {
        this.responseType = type;
        this.executor = executor;
    }

    @Override // com.ResponseCallAdapter
    public final Object adapt(CallType callType) {
        Executor executor = this.executor;
        // A null executor arrives from CallAdapterFactory when the NoCallbackExecutor annotation
        // is present.
        return executor == null ? callType : new CallAdapterFactory.CallbackExecutorCall(executor, callType);
    }

    @Override // com.ResponseCallAdapter
    public final Type responseType() {
        return this.responseType;
    }
}
