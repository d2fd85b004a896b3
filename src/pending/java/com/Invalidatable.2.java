/*
 * Single-method contract for objects that can be told to invalidate themselves.
 */
package com;

public abstract interface Invalidatable {
    public abstract void invalidate();
}
