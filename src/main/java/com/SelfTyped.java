/*
 * Abstract base whose type parameter must be the subclass itself, allowing self-typed generic
 * APIs.
 */
package com;

public abstract class SelfTyped<T extends SelfTyped<T>> {
}
