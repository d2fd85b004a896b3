/*
 * Final subclass of SdkException whose three constructors only forward a message, a cause, or both
 * to the parent.
 */
package com;

public final class ContentParseException extends SdkException {
    public ContentParseException(String message) {
        super(message);
    }

    public ContentParseException(Throwable cause) {
        super(cause);
    }

    public ContentParseException(String message, Throwable th) {
        super(message, th);
    }
}
