/*
 * Declares one action that is run with a coroutine continuation and returns an Object result.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface SuspendAction {
    Object execute(@NotNull CoroutineContinuation continuation);
}
