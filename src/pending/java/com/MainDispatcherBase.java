/*
 * Abstract base for main-thread coroutine dispatchers that supplies delayed dispatch and a
 * readable name. Delayed tasks go to the shared DefaultDelayHolder.delay, not to this dispatcher.
 * toString compares this instance with the installed main dispatcher and with that dispatcher's
 * immediate variant.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class MainDispatcherBase extends CoroutineDispatcher2 implements TimeoutScheduler {
    @NotNull
    public abstract MainDispatcherBase getImmediate();

    @Override
    @NotNull
    public DisposableTask dispatchDelayed(long timeMillis, @NotNull Runnable runnable,
                                          @NotNull CoroutineContext coroutineContext) {
        return DefaultDelayHolder.delay.dispatchDelayed(timeMillis, runnable, coroutineContext);
    }

    @Override
    @NotNull
    public String toString() {
        String str;
        CoroutineContext2 defaults = DefaultDispatchers.defaultDispatcher;
        MainDispatcherBase mainCoroutineDispatcher = MainDispatcherHolder.dispatcher;
        // Only the exact installed instance is named Dispatchers.Main. Its immediate variant is
        // named Dispatchers.Main.immediate.
        if (this == mainCoroutineDispatcher) {
            str = "Dispatchers.Main";
        } else {
            MainDispatcherBase immediate = null;
            // A dispatcher with no immediate variant throws UnsupportedOperationException here;
            // the exception is ignored and naming falls back.
            try {
                immediate = mainCoroutineDispatcher.getImmediate();
            } catch (UnsupportedOperationException e) {
            }
            str = this == immediate ? "Dispatchers.Main.immediate" : null;
        }
        // Any other dispatcher is named by its simple class name, an at sign and its identity hex.
        return str != null ? str
                : getClass().getSimpleName() + "@" + SemanticsHelper.identityHex(this);
    }
}
