/*
 * Single-method contract that maps one untyped value to another.
 */
package com;

public interface ValueTransformer {
    Object transform(Object value);
}
