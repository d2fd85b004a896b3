/*
 * Immutable bundle of a scope and three handler functions, stored without checks or
 * transformation. Unlike the others, the cancel handler is not marked NotNull. It takes a select
 * instance plus two values and returns a function of a throwable, a value and a coroutine context.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class SelectClauseHandlers<Q> {
    @NotNull
    public final Scope scope;
    @NotNull
    public final ComposableContentFunction<Object, SelectInstance<?>, Object, Unit> blockHandler;
    @NotNull
    public final ComposableContentFunction<Object, Object, Object, Object> processHandler;
    public final ComposableContentFunction<SelectInstance<?>, Object, Object, ComposableContentFunction<Throwable, Object, CoroutineContext, Unit>> cancelHandler;

    public SelectClauseHandlers(@NotNull Scope scope, @NotNull ComposableContentFunction blockHandler, @NotNull ComposableContentFunction processHandler, CancelClauseFunction cancelHandler) {
        this.scope = scope;
        this.blockHandler = blockHandler;
        this.processHandler = processHandler;
        this.cancelHandler = cancelHandler;
    }
}
