/*
 * Models the outcome of a permission request as one of two kinds. Granted is a shared singleton
 * with no data. Denied carries one flag, shouldShowRationale, and implements value equality on it,
 * so two Denied results with the same flag are equal and hash alike.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface PermissionResult {

    public final class Denied implements PermissionResult {
        public final boolean shouldShowRationale;

        public Denied(boolean shouldShowRationale) {
            this.shouldShowRationale = shouldShowRationale;
        }

        /**
         * Equal only to another Denied with the same flag; Granted or null gives false.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Denied)) {
                return false;
            }
            return this.shouldShowRationale == ((Denied) obj).shouldShowRationale;
        }

        public final int hashCode() {
            return Boolean.hashCode(this.shouldShowRationale);
        }

        /**
         * The text is built from the "Denied(shouldShowRationale=" prefix, the flag and a closing
         * ')' by appendAndClose.
         */
        @NotNull
        public final String toString() {
            return BooleanAppendKt.appendAndClose(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
        }
    }

    public final class Granted implements PermissionResult {
        @NotNull
        public static final Granted INSTANCE = new Granted();
    }
}
