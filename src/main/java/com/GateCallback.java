package com;

import kotlin.Function;

/**
 * The middleware function that holds the realtime socket back while the foreground gate is closed.
 */
public final class GateCallback implements Function<Object> {
    public final int kind;
    public final ForegroundGate foregroundGate;

    public GateCallback(int kind, ForegroundGate foregroundGate) {
        this.kind = kind;
        this.foregroundGate = foregroundGate;
    }
}
