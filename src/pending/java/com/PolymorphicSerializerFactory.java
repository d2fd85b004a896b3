/*
 * Generic interface with no members of its own that fixes Transformer's second type argument to
 * TransformTarget.
 */
package com;

public interface PolymorphicSerializerFactory<T> extends Transformer<T, TransformTarget> {}
