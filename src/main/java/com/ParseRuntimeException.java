/*
 * Unchecked exception carrying a message and, optionally, the cause behind the failure.
 */
package com;

public final class ParseRuntimeException extends RuntimeException {
    public ParseRuntimeException(String message) { super(message); }
    public ParseRuntimeException(String message, Throwable cause) { super(message, cause); }
}
