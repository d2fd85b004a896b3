/*
 * Source with a current SourceState, a method that accepts a new one, and a timestamp; it reports
 * disabled unless isEnabled is overridden.
 */
package com;

public interface TimedSource2 {
    default boolean isEnabled() {
        return false;
    }

    void accept(SourceState state);

    SourceState getCurrent();

    long getTimestamp();
}
