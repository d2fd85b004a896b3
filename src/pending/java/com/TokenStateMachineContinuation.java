/*
 * Suspension frame for TokenStateMachine.onEvent that keeps a spilled TokenStateValue, the last
 * resume result and an int label. On resumption it stores the result, sets label's sign bit while
 * keeping its lower bits, and calls onEvent again with a null event and itself.
 */
package com;

import org.jetbrains.annotations.NotNull;

@SuspendDebugInfo(c = "com.pellaza.authData.token.tokenStateMachine.TokenStateMachine", f = "TokenStateMachine.kt", l = 31, m = "onEvent")
public final class TokenStateMachineContinuation extends SuspendFrame {
    public TokenStateValue spilled;
    public Object result;
    public int label;
    public final TokenStateMachine machine;

    public TokenStateMachineContinuation(TokenStateMachine machine, SuspendFrame completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.onEvent(null, this);
    }
}
