/*
 * Defines authentication events as a marker interface with two stateless singleton variants, each
 * reached through its static instance field. Neither variant carries data, so equality depends
 * only on the runtime type, hash codes are fixed constants and toString returns the variant's
 * name.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface AuthEvent {

    public static final class BiometricEnabled implements AuthEvent {

        @NotNull
        public static final BiometricEnabled instance = new BiometricEnabled();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any other object of this class counts as equal, since instances hold no fields to
            // compare.
            if (!(o instanceof BiometricEnabled)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with the type-only equals.
            return 1506373188;
        }

        @Override
        @NotNull
        public final String toString() {
            return "BiometricEnabled";
        }
    }

    public static final class PinIncorrect implements AuthEvent {

        @NotNull
        public static final PinIncorrect instance = new PinIncorrect();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PinIncorrect)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 598317547;
        }

        @Override
        @NotNull
        public final String toString() {
            return "PinIncorrect";
        }
    }
}
