/*
 * Passes each SDK state transition, with both the previous and the new state, to Logger3.log
 * inside a StateChangeTask of kind 2.
 */
package com;

import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.model.SNSSDKState;

/** Forwards state transitions from the SDK. */
public final class StateChangeForwarder implements SNSStateChangedHandler {

    @Override
    public final void onStateChanged(SNSSDKState previousState, SNSSDKState newState) {
        Logger3.log(null, new StateChangeTask(2, previousState, newState), 2);
    }
}
