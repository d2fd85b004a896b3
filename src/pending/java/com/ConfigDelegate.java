/*
 * A StateMachineRule implementation carrying three final values that are set once in the
 * constructor; none of them is read by either transition method shown, so two instances with
 * different values behave identically.
 */
package com;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a name, sink and scheduler. Both transition methods just delegate to the StateMachineRule
 * defaults.
 */
public final class ConfigDelegate implements StateMachineRule {
    @NotNull
    public final String name;

    @NotNull
    public final DataSink sink;

    @NotNull
    public final kotlinx.coroutines.CoroutineScope scheduler;

    public ConfigDelegate(@NotNull String name, @NotNull DataSink sink, @NotNull kotlinx.coroutines.CoroutineScope scheduler) {
        this.name = name;
        this.sink = sink;
        this.scheduler = scheduler;
    }

    @Override
    public final boolean canTransition(@NotNull RuleContext context, @NotNull int i) {
        // The result depends only on context and i, never on this instance's fields.
        return StateMachineRule.StateMachineRuleDefaults.canTransition(context, i);
    }

    @Override
    public final TransitionResult resolveNext(@NotNull int i, boolean z) {
        // The answer comes solely from i and z; any change to defaults alters this too.
        return StateMachineRule.StateMachineRuleDefaults.resolveNext(i, z);
    }
}
