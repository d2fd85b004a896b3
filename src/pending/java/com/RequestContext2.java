package com;

import org.jetbrains.annotations.NotNull;

public final class RequestContext2 {
    @NotNull
    public final Notifier inner;
    @NotNull
    public final MaintenanceNavigator outer;
    @NotNull
    public final NavigationState context;

    /**
     * The constructor takes outer before inner, which differs from the field order.
     */
    public RequestContext2(@NotNull MaintenanceNavigator outer, @NotNull Notifier inner, @NotNull NavigationState context) {
        this.inner = inner;
        this.outer = outer;
        this.context = context;
    }
}
