/*
 * Contract that exposes a value flow and a suspending collect taking a two-argument callback.
 */
package com;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface SharedFlowSource2<T> {
    @NotNull
    ValueFlow<T> flow();

    Object collect(@NotNull Function2 function2, @NotNull SuspendContinuation continuation);
}
