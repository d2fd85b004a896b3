/*
 * Checked base exception for SDK errors; each constructor passes its message or cause straight to
 * Exception.
 */
package com;

/**
 * Base exception class
 */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }
}
