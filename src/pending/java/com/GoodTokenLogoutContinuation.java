/*
 * Suspend-point frame for a logout step: on resume it stores the result, sets label's top bit and
 * calls terminateSession again with itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(className = "com.pellaza.authData.token.tokenStateMachine.states.GoodTokenState", fileName = "GoodTokenState.kt", lineNumbers = {76}, methodName = "logout")
public final class GoodTokenLogoutContinuation extends ContinuationFrame {
    public AuthEvent.Payload savedEvent;
    public Object result;
    public int label;
    public final StateCommandHandler owner;

    public GoodTokenLogoutContinuation(StateCommandHandler stateCommandHandler, ContinuationFrame continuation) {
        super(continuation);
        this.owner = stateCommandHandler;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The set top bit tells the callee it is being resumed with this frame.
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.terminateSession(this);
    }
}
