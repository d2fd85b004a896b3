package com;

/** A mutable holder of one value (the credentials store's running result while it reads). */
public final class ErrorHolder<T> {
    public T value;
}
