/*
 * Three final implementations make up the funds sheet actions: one with no data, one carrying a
 * FundsSheetState, and NoneOutcome with a shared static instance.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface FundsSheetAction {

    final class EmptyOutcome implements FundsSheetAction {
    }

    final class WrappedOutcome implements FundsSheetAction {
        @NotNull
        public final FundsSheetState state;

        public WrappedOutcome(@NotNull FundsSheetState fundsSheetState) {
            this.state = fundsSheetState;
        }
    }

    final class NoneOutcome implements FundsSheetAction {

        @NotNull
        public static final NoneOutcome instance = new NoneOutcome();
    }
}
