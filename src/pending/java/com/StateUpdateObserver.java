/*
 * Adapts android.car OperationResult callbacks to Compose: it holds only the state and handler
 * given at construction and returns Unit.
 */
package com;

import android.car.user.OperationResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Copies each OperationResult's success flag into state. Only a successful result also sends
 * SuccessState to callback.
 */
public final class StateUpdateObserver implements Function1 {
    public final androidx.compose.runtime.MutableState state;
    public final com.EventHandler2 callback;

    public StateUpdateObserver(androidx.compose.runtime.MutableState state, com.EventHandler2 eventHandler2) {
        this.state = state;
        this.callback = eventHandler2;
    }

    public final Object invoke(Object object) {
        OperationResult result = (OperationResult) object;
        // State is written before the callback is sent, so a handler that reads it sees the new
        // flag; a failure writes false and sends nothing.
        this.state.setValue(result.isSuccessful());
        if (result.isSuccessful()) {
            this.callback.send(com.ViewState2.SuccessState.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
