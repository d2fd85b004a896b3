/*
 * Pairs a navigation state with a notifier; both are set once at construction and marked not null.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EffectHandler {
    @NotNull
    public final NavigationState key;
    @NotNull
    public final Notifier value;

    public EffectHandler(@NotNull Notifier value, @NotNull NavigationState key) {
        this.key = key;
        this.value = value;
    }
}
