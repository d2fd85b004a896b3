/*
 * Unchecked exception that wraps a throwable from non-Glide code as its cause, under a fixed
 * message.
 */
package com;

public final class GlideRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public GlideRuntimeException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
