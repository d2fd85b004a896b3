/*
 * Anything that can supply a single value of type T on request.
 */
package com;

public interface ValueHolder<T> {
    T getValue();
}
