package com;

import kotlin.Function;

/**
 * The middleware function that picks the realtime socket's host through the host resolver.
 */
public final class HostCallback implements Function<Object> {
    public final int kind;
    public final HostResolver hostResolver;

    public HostCallback(int kind, HostResolver hostResolver) {
        this.kind = kind;
        this.hostResolver = hostResolver;
    }
}
