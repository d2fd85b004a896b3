/*
 * Immutable UI action that pairs a timestamp with a label.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class TimedLabel implements UiAction {

    /**
     * The timestamp is stored as given; no unit or range is checked.
     */
    public final long timestamp;

    @NotNull
    public final String label;

    public TimedLabel(long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
