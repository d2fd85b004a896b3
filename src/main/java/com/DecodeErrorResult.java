/*
 * Wraps an error code as a result value whose equality, hash and string form depend only on that
 * code.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class DecodeErrorResult implements CryptoResult {

    @NotNull
    public final ErrorCode error;

    public DecodeErrorResult(@NotNull ErrorCode errorCode) {
        this.error = errorCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeErrorResult)) {
            return false;
        }
        // Codes are compared by reference, so two results are equal only when they hold the
        // identical code object.
        return this.error == ((DecodeErrorResult) obj).error;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals, since equal results share one code object and therefore
        // one hash.
        return this.error.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "DecodeErrorResult(error=" + this.error + ')';
    }
}
