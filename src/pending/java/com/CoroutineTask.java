/*
 * CoroutineTask is a generic abstract base whose only subtype here, ScopedTask, bundles a suspend
 * block with a completion handle, a data state and a coroutine context.
 */
package com;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class CoroutineTask<T> {

    public static final class ScopedTask<T> extends CoroutineTask<T> {

        @NotNull
        public final kotlin.coroutines.jvm.internal.SuspendLambda block;

        @NotNull
        public final CompletionHandle scope;
        public final DataState<T> result;

        @NotNull
        public final CoroutineContext context;

        /**
         * The Function2 must actually be a SuspendLambda, or the cast in this constructor throws
         * ClassCastException.
         */
        public ScopedTask(@NotNull Function2 function2, @NotNull CompletionHandle completionHandle, DataState dataState, @NotNull CoroutineContext coroutineContext) {
            super();
            this.block = (kotlin.coroutines.jvm.internal.SuspendLambda) function2;
            this.scope = completionHandle;
            this.result = dataState;
            this.context = coroutineContext;
        }
    }
}
