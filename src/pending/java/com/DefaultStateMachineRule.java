/*
 * A StateMachineRule that forwards both checks unchanged to the shared StateMachineRule.Defaults
 * helpers, so it behaves exactly as the default rule does.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultStateMachineRule implements StateMachineRule {

    @Override
    public final boolean canTransition(@NotNull RuleState state, @NotNull int transition) {
        return StateMachineRule.Defaults.canTransition(state, transition);
    }

    @Override
    public final Result resolveNext(@NotNull int current, boolean isValid) {
        return StateMachineRule.Defaults.resolveNext(current, isValid);
    }
}
