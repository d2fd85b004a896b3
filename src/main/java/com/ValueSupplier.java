/*
 * Supplies a value of type T on demand through get.
 */
package com;

public interface ValueSupplier<T> {
    T get();
}
