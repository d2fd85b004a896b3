/*
 * Pairs a long timestamp with a non-null text label. Both fields are set once, in the constructor.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TimedLabel2 {
    public final long timestamp;
    @NotNull
    public final String label;

    public TimedLabel2(long timestamp, @NotNull String label) {
        this.timestamp = timestamp;
        this.label = label;
    }
}
