/*
 * Declares awaitValue, which takes a Kotlin Continuation, and setValue, which takes any value.
 */
package com;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface Mutex {
    Object awaitValue(@NotNull Continuation continuation);

    void setValue(Object value);
}
