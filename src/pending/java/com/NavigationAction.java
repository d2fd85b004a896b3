/*
 * Wraps a navigation send in a no-argument callback: each instance captures a handler and a kind,
 * and every invocation sends the route singleton chosen by that kind, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action that sends one fixed route chosen by kind.
 */
public final class NavigationAction implements Function0 {
    public final EventHandler2 navigator;
    public final int kind;

    /**
     * The kind is not range-checked, so values such as -1 or 5 reach the default branch.
     */
    public NavigationAction(EventHandler2 eventHandler2, int i) {
        this.kind = i;
        this.navigator = eventHandler2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EventHandler2 navigator = this.navigator;
        // The kind is fixed at construction, so one instance always sends the same route.
        switch (i) {
            case 0:
                navigator.send(PrimaryRoute.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                navigator.send(SecondaryRoute.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                navigator.send(RouteGroup.Nested.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 falls back to FallbackRoute.
            default:
                navigator.send(FallbackRoute.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
