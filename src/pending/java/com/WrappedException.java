/*
 * A ContentParseException subtype that passes its message, cause, malformed flag and data type
 * straight to its parent.
 */
package com;

public final class WrappedException extends ContentParseException
{
    public WrappedException(final String message, final Throwable cause, final boolean malformed, final int dataType) {
        super(message, cause, malformed, dataType);
    }
}
