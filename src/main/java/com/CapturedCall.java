/*
 * Captures one call to a composable lambda, with its four arguments and its changed-flags mask, so
 * the call can be replayed later as a function of a composer and an int. invoke forwards the
 * stored values to the owner with the composer it receives.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CapturedCall implements Function2 {

    public final androidx.compose.runtime.internal.ComposableLambda owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int changedFlags;

    public CapturedCall(androidx.compose.runtime.internal.ComposableLambda composableLambda, Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.owner = composableLambda;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask goes through updateChangedFlags and then has its lowest bit set before
        // the owner runs.
        this.owner.invoke(this.arg1, this.arg2, this.arg3, this.arg4, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
        return Unit.INSTANCE;
    }
}
