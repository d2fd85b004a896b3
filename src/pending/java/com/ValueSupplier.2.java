package com;

/**
 * Returns a value of T each time get() is called.
 */
public interface ValueSupplier<T> {
   T get();
}
