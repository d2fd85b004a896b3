/*
 * Generic supplier contract: get returns a value of type T.
 */
package com;

public interface Provider3<T> {
    T get();
}
