/*
 * Gives wall-clock time in microseconds by multiplying System.currentTimeMillis by 1000, so 1500
 * ms becomes 1500000 and precision stays one millisecond.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class MicrosecondClock implements MicrosTimeSource {
    @NotNull
    public static final MicrosecondClock INSTANCE = new MicrosecondClock();

    @Override
    public final long nowMicros() {
        return System.currentTimeMillis() * 1000L;
    }
}
