/*
 * Value access: the setter takes any Object, while the getter returns T.
 */
package com;

public interface ValueProvider3<T> {
    void setValue(Object value);

    T getValue();
}
