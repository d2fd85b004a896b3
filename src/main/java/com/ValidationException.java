/*
 * Unchecked exception for validation failures, built from either a message or a cause.
 */
package com;

public final class ValidationException extends RuntimeException {
    public ValidationException(String str) {
        super(str);
    }

    public ValidationException(Throwable th) {
        super(th);
    }
}
