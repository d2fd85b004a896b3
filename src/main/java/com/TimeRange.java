/*
 * An immutable EventFeedbackResult carrying a start and an end time in milliseconds; the
 * constructor stores both as given without checking their order.
 */
package com;

public final class TimeRange implements EventFeedbackResult {

    public final long startMillis;
    public final long endMillis;

    public TimeRange(final long startMillis, final long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
