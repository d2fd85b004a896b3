/*
 * Implements StateMachineRule with no behaviour of its own: both methods pass their arguments
 * unchanged to StateMachineRuleDefaults and return its result.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DefaultAnimationFilter implements StateMachineRule {
    @Override
    public final boolean canTransition(@NotNull StateNode state, @NotNull int i) {
        return StateMachineRule.StateMachineRuleDefaults.canTransition(state, i);
    }

    @Override
    public final mD0 resolveNext(@NotNull int i, boolean enabled) {
        return StateMachineRule.StateMachineRuleDefaults.resolveNext(i, enabled);
    }
}
