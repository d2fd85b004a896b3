/*
 * Provides static precondition checks that throw FilteredStackException, with a fixed or
 * caller-given message, when a string is null or empty, an object is null, or a condition is
 * false.
 */
package com;

public final class Validate {
    public static void checkNotEmpty(String value) {
        // Null and the empty string both fail; a string of spaces passes, since only the length is
        // checked.
        if (value != null && value.length() != 0) {
        } else {
            throw new FilteredStackException("String must not be empty");
        }
    }

    public static void checkNotEmptyWithMessage(String value, String message) {
        if (value != null && value.length() != 0) {
        } else {
            throw new FilteredStackException(message);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new FilteredStackException("Object must not be null");
        }
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new FilteredStackException("Must be true");
        }
    }
}
