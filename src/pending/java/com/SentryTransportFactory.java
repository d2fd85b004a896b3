/*
 * Contract that builds a scope object from a hub, options, a request context and extras.
 */
package com;

import org.jetbrains.annotations.NotNull;

public abstract interface SentryTransportFactory {
    @NotNull
    public abstract SentryScope create(@NotNull SentryHub hub, @NotNull io.sentry.n options, @NotNull TransportContext requestContext, TransportExtras extra);
}
