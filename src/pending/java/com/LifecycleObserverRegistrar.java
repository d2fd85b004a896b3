/*
 * Function that, when invoked, passes a new LifecycleEventHandler wrapping onEvent to the owner
 * lifecycle's a method. It then returns a LifecycleObserverDisposer that carries onDispose, the
 * owner and that handler. The argument to invoke is ignored, and each call creates its own
 * handler.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverRegistrar extends kotlin.jvm.internal.Lambda implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final Function1<androidx.lifecycle.Lifecycle.Event, Unit> onEvent;
    public final Function0<Unit> onDispose;

    public LifecycleObserverRegistrar(LifecycleOwner lifecycleOwner, Function1<? super androidx.lifecycle.Lifecycle.Event, Unit> function1, Function0<Unit> function0) {
        this.lifecycleOwner = lifecycleOwner;
        this.onEvent = (Function1<androidx.lifecycle.Lifecycle.Event, Unit>) function1;
        this.onDispose = function0;
        // super(1) sets the lambda's arity to one, matching Function1.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LifecycleEventHandler lifecycleEventHandler = new LifecycleEventHandler(0, this.onEvent);
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        lifecycleOwner.getLifecycle().a(lifecycleEventHandler);
        return new LifecycleObserverDisposer(this.onDispose, lifecycleOwner, lifecycleEventHandler);
    }
}
