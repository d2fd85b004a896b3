/*
 * A state machine rule that carries a binding context and a coroutine scope but decides
 * transitions exactly as the default rule does.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ScopedBinding implements StateMachineRule {
    @NotNull
    public final BindingContext context;
    @NotNull
    public final kotlinx.coroutines.CoroutineScope scope;

    public ScopedBinding(@NotNull BindingContext context, @NotNull kotlinx.coroutines.CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final boolean canTransition(@NotNull final TransitionRequest request, final int targetState) {
        // Arguments pass through unchanged to the shared defaults, so changing those defaults
        // changes this rule too.
        return StateMachineRule.StateMachineRuleDefaults.canTransition(request, targetState);
    }

    @Override
    public final Result resolveNext(final int currentState, final boolean isAnimated) {
        return StateMachineRule.StateMachineRuleDefaults.resolveNext(currentState, isAnimated);
    }
}
