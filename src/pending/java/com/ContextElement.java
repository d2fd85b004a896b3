/*
 * Coroutine context element whose implementations all share one Key, so a context holds at most
 * one of them. Each one provides interceptRun, which takes a continuation handle and a function.
 */
package com;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ContextElement extends CoroutineContext.Element {

    final class Key implements CoroutineContext.Key<ContextElement> {

        public static final Key INSTANCE = new Key();
    }

    @Override
    @NotNull
    default CoroutineContext.Key<?> getKey() {
        return Key.INSTANCE;
    }

    Object interceptRun(@NotNull ContinuationHandle continuation, @NotNull Function1 function1);
}
