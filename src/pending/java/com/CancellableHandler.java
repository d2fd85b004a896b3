/*
 * Ties a coroutine scope to Compose's remember lifecycle. Remembering does nothing, and the scope
 * is cancelled when it is forgotten or abandoned. A RememberedScope is cancelled through
 * cancelIfCreated; any other scope is cancelled through CoroutineUtils with a
 * LeftCompositionException as the cause.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CancellableHandler implements RememberCallbacks {

    @NotNull
    public final kotlinx.coroutines.CoroutineScope target;

    public CancellableHandler(@NotNull kotlinx.coroutines.CoroutineScope scope) {
        this.target = scope;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        kotlinx.coroutines.CoroutineScope scope = this.target;
        if (scope instanceof RememberedScope) {
            ((RememberedScope) scope).cancelIfCreated();
        } else {
            CoroutineUtils.cancel(scope, new LeftCompositionException());
        }
    }

    @Override
    public final void onAbandoned() {
        kotlinx.coroutines.CoroutineScope scope = this.target;
        // Abandonment means the value was remembered but never entered the composition, so it
        // needs the same cancellation as onForgotten.
        if (scope instanceof RememberedScope) {
            ((RememberedScope) scope).cancelIfCreated();
        } else {
            CoroutineUtils.cancel(scope, new LeftCompositionException());
        }
    }
}
