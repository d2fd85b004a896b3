/*
 * A generic supplier with a single no-argument method that returns a T.
 */
package com;

public interface Provider5<T> {
    T provide();
}
