/*
 * Adapts a two-argument composable call: the constructor captures a lifecycle owner and two
 * callbacks, and each invoke passes them, along with the caller's Composer, to ContentWrapper.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda14 extends kotlin.jvm.internal.Lambda implements Function2 {

    public final LifecycleOwner state;

    public final Function1<androidx.lifecycle.Lifecycle.Event, Unit> onEvent;

    public final Function0<Unit> onReset;

    public ContentLambda14(LifecycleOwner lifecycleOwner, Function1 function1, Function0 function0, int i) {
        // Arity 2 matches invoke, which receives the Composer and an int flag.
        super(2);
        this.state = lifecycleOwner;
        this.onEvent = function1;
        this.onReset = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails this cast with
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. ContentWrapper always gets updateChangedFlags(1) with the
        // captured state and callbacks.
        ContentWrapperKt.ContentWrapper(this.state, this.onEvent, this.onReset, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
