package com;

import org.jetbrains.annotations.NotNull;

/**
 * Result of a funds sheet action: empty, none, or carrying a new state.
 */
public interface Outcome2 {

    final class EmptyOutcome implements Outcome2 {
    }

    final class WrappedOutcome implements Outcome2 {
        @NotNull
        public final FundsSheetState state;

        public WrappedOutcome(@NotNull FundsSheetState fundsSheetState) {
            this.state = fundsSheetState;
        }
    }

    final class NoneOutcome implements Outcome2 {

        /**
         * Shared instance; no per-use state.
         */
        @NotNull
        public static final NoneOutcome instance = new NoneOutcome();
    }
}
