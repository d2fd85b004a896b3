/*
 * Declares collect, which takes a FlowCollector accepting T or a supertype, plus a Kotlin
 * Continuation.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface Flow<T> {
    Object collect(@NotNull FlowCollector<? super T> collector, @NotNull Continuation<? super Unit> continuation);
}
