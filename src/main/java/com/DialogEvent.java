/*
 * Declares two stateless dialog events, Close and ShowError, each used through its INSTANCE
 * singleton.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface DialogEvent {
    final class Close implements DialogEvent {
        @NotNull
        public static final Close INSTANCE = new Close();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This is a fixed constant, consistent with type-only equality.
            return 1632209000;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Close";
        }
    }

    final class ShowError implements DialogEvent {
        @NotNull
        public static final ShowError INSTANCE = new ShowError();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This is a fixed constant, consistent with type-only equality.
            return -1056485509;
        }

        @Override
        @NotNull
        public final String toString() {
            return "ShowError";
        }
    }
}
