/*
 * Error subclass that keeps both a message and its underlying cause.
 */
package com;

public final class WrappedError extends Error {
    public WrappedError(String message, Throwable th) {
        super(message, th);
    }
}
