/*
 * Contract that compares an old and a new value, returning a boolean.
 */
package com;

public interface ValueComparator<T> {

    boolean compare(
        T oldValue,
        T newValue
    );
}
