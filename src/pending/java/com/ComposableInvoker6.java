/*
 * Wraps a deferred call to TextComponents.render. The constructor captures a PositionRepository, a
 * composable lambda and the caller's changed flags, and invoke replays that render call with
 * whatever Composer it receives, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker6 extends kotlin.jvm.internal.Lambda implements Function2 {
    public final PositionRepository callback;

    public final int changed;
    public final androidx.compose.runtime.internal.ComposableLambda skeleton;

    public ComposableInvoker6(PositionRepository function02, androidx.compose.runtime.internal.ComposableLambda composableLambdaImpl, int changedFlags) {
        // The 2 passed to the Kotlin Lambda base is the arity, matching the two-argument invoke
        // below.
        super(2);
        this.callback = function02;
        this.skeleton = composableLambdaImpl;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer n = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Re-invocation uses the flags captured at construction, with bit 0 forced on; the
        // incoming int has no effect.
        TextComponents.render(this.callback, this.skeleton, n, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
