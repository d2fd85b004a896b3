/*
 * Builds a coroutine scope whose context joins a shared exception-handler element, a dispatcher
 * and a supervisor failure handler, and keeps the given loader beside it.
 */
package com;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class CoroutineScopeHolder2 {

    @NotNull
    public static final ExceptionHandlerElement exceptionHandler;

    @NotNull
    public final CoroutineScopeHolder scope;

    @NotNull
    public final TypefaceLoader appContext;

    public CoroutineScopeHolder2(TypefaceLoader app) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        this.appContext = app;
        // Adding the empty context changes nothing, so the scope context holds the handler, then
        // the dispatcher, then the failure handler added below. When keys clash, an element added
        // later replaces an earlier one.
        CoroutineContext context2 = exceptionHandler.plus(CoroutineDispatchers.dispatcher).plus(context);
        context.getClass();
        this.scope = Coroutines.createScope(context2.plus(new SupervisorFailureHandler(null)));
    }

    // Swallows every uncaught exception of the scope.
    private static final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
        public ExceptionHandlerElement(CoroutineContext.Key key) {
            super(key);
        }

        @Override
        public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        }
    }

    static {
        // One handler instance, keyed by CoroutineErrorHandler.Key, is shared by every holder.
        // Static initialization makes sure it exists before any constructor uses it.
        exceptionHandler = new ExceptionHandlerElement(CoroutineErrorHandler.Key.INSTANCE);
    }
}
