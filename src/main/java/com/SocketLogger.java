package com;

/**
 * The first step of the realtime socket's middleware chain: logs the socket's traffic.
 */
public final class SocketLogger implements SocketMiddleware {
    public final int kind;

    public SocketLogger(int kind) {
        this.kind = kind;
    }
}
