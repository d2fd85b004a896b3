package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker6 extends ArityFunction implements Function2 {
    public final PositionRepository callback;

    public final int changed;
    public final ComposableLambda skeleton;

    public ComposableInvoker6(PositionRepository function02, ComposableLambda composableLambdaImpl, int changedFlags) {
        super(2);
        this.callback = function02;
        this.skeleton = composableLambdaImpl;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a n = (androidx.compose.runtime.a) obj;
        ((Number) obj2).intValue();
        // Re-invocation uses the flags captured at construction, with bit 0 forced on; the
        // incoming int has no effect.
        TextComponents.render(this.callback, this.skeleton, n, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
