/*
 * Loads a stream of LoadEvent values, given a holder that tracks failures as an Integer.
 * FlowDefaults holds shared default values and builds Backoff instances.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface FlowLoader {

    final class FlowDefaults {
        @NotNull
        public static final Checks DEFAULT_TIMER = new Checks(6);
        @NotNull
        public static final ElapsedClock DEFAULT_CLOCK = new ElapsedClock();

        /**
         * Only bit 0 of flags is read. For example, flags 0 or 2 give a delay of 5000, and flags 1
         * or 3 give 0. The upper bound is always Long.MAX_VALUE.
         */
        public static Backoff createBackoff(int flags) {
            long delay;
            if ((flags & 1) != 0) {
                delay = 0L;
            } else {
                delay = 5000L;
            }
            return new Backoff(delay, Long.MAX_VALUE);
        }
    }

    @NotNull
    ValueStream<LoadEvent> load(@NotNull StateHolder<Integer> failureTracker);
}
