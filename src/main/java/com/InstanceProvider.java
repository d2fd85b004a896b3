package com;

/**
 * Hands out an instance of T; whether each call builds a new one or returns the same one is up to
 * the implementation.
 */
public interface InstanceProvider<T> {
    T get();
}
