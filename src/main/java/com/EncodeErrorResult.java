/*
 * Represents an encoding failure as a CryptoResult whose error is always ErrorCode.OTHER_ERR, set
 * by the only constructor, so any two instances are equal and share one hash code.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class EncodeErrorResult implements CryptoResult {
    @NotNull
    public final ErrorCode error;

    public EncodeErrorResult() {
        this.error = ErrorCode.OTHER_ERR;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof EncodeErrorResult)) {
            return false;
        }
        EncodeErrorResult result = (EncodeErrorResult) other;
        return this.error == result.error;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "EncodeErrorResult(error=" + this.error + ")";
    }
}
