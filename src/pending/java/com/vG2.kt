/*
 * Abstract base, contravariant in T, declaring two operations that subclasses implement.
 */
package com

import kotlin.coroutines.Continuation

public abstract class vG2<in T> {
    public abstract fun a(
        continuation: Continuation<*>,
        value: T,
    )

    public abstract fun b(
        iterator: Iterator<T>,
        context: AllViewsBuilder,
    ): Any?
}
