/*
 * An exception that carries an integer error code and a retry delay alongside its message and
 * cause.
 */
package com;

public class CodedException extends Exception {
    public final int errorCode;
    public final long retryDelay;

    static {
        ListToStringBuilder.listOf(0, 1, 2, 3, 4);
        ByteConstants.of(5);
    }

    public CodedException(String message, Throwable cause, int errorCode, long retryDelay) {
        super(message, cause);
        this.errorCode = errorCode;
        this.retryDelay = retryDelay;
    }
}
