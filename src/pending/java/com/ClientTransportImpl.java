/*
 * Creates calls and reports fixed answers: newCall builds a CallHandleImpl from the method, the
 * config's executor and the config itself, with null for the last three arguments, createSession
 * reports IDLE, and getOperations and getAuthority return null.
 */
package com;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ClientTransportImpl extends AbstractSessionHandler implements OperationsProvider<Object> {
    static {
        Logger.getLogger(ClientTransportImpl.class.getName());
    }

    @Override
    public final Operations getOperations() {
        return null;
    }

    @Override
    public final <RequestT, ResponseT> CallHandle<RequestT, ResponseT> newCall(CallMethod<RequestT, ResponseT> method, CallConfig callOptions) {
        // A null executor in the config is passed on as null.
        Executor skipContextSwitchExecutor = callOptions.executor;
        if (skipContextSwitchExecutor == null) {
            skipContextSwitchExecutor = null;
        }
        return new CallHandleImpl(method, skipContextSwitchExecutor, callOptions, null, null, null);
    }

    @Override
    public final LoadState3 createSession() {
        return LoadState3.IDLE;
    }

    @Override
    public final void onStop() {
        throw null;
    }

    @Override
    public final String toString() {
        ToStringHelper.newHelper(this);
        throw null;
    }

    @Override
    public final String getAuthority() {
        return null;
    }
}
