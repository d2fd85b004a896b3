/*
 * Captures an enabled flag and replays FundsInfoSheets.FundsInfoSheet with it each time the
 * function is invoked with a composer, returning Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanComposable implements Function2 {
    /**
     * Fixed at construction and passed unchanged to every FundsInfoSheet call.
     */
    public final boolean enabled;

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        FundsInfoSheets.FundsInfoSheet(enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * changed is not stored. invoke always passes updateChangedFlags(1) and ignores its Integer
     * argument.
     */
    public BooleanComposable(int changed, boolean enabled) {
        this.enabled = enabled;
    }
}
