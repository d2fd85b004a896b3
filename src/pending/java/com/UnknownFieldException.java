/*
 * Serialization error whose message reports the field index that was not recognised.
 */
package com;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(MessageFormat.join(index, "An unknown field for index "));
    }
}
