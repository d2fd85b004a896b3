/*
 * Supplier-style interface whose get returns an untyped object value.
 */
package com;

public interface ValueProvider5 {
    Object get();
}
