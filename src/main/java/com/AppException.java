/*
 * Unchecked exception that carries a message and, optionally, the underlying cause.
 */
package com;

public final class AppException extends RuntimeException {

    public AppException(String str) {
        super(str);
    }

    public AppException(String str, Throwable cause) {
        super(str, cause);
    }
}
