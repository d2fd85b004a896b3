/*
 * Clock fixed at the instant it was created; currentNanos always returns that instant as epoch
 * nanoseconds.
 */
package com;

import java.time.Instant;

import org.jetbrains.annotations.NotNull;

public final class InstantClock extends BaseClock {

    @NotNull
    public final Instant startInstant = Instant.now();

    @Override
    public final long currentNanos() {
        return (startInstant.getEpochSecond() * 1000000000L) + startInstant.getNano();
    }
}
