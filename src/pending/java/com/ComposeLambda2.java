/*
 * Restart lambda for a composition: it holds a time source, modifier and value, and each time it
 * is invoked with a Composer it calls ProgressIndicators.render again with those same captured
 * values.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final TimeSource source;
    public final androidx.compose.ui.Modifier modifier;
    public final long value;

    public ComposeLambda2(TimeSource timeSource, androidx.compose.ui.Modifier modifier, long value, int changed) {
        this.source = timeSource;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed argument of the constructor is not stored, so the flags are rebuilt from 1
        // on every invocation.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ProgressIndicators.render(this.source, this.modifier, this.value, composer, flags);
        return Unit.INSTANCE;
    }
}
