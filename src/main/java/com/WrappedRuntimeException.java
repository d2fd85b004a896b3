/*
 * Unchecked exception that wraps another throwable; its message comes from the cause's toString.
 */
package com;

public final class WrappedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 0L;
    public WrappedRuntimeException(Throwable cause) { super(cause); }
}
