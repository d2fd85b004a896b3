/*
 * Acts as a two-argument composable function that calls PendingOrderDestination with the captured
 * amount, label and enabled flag, on the composer given as the first argument.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledContent2 implements Function2 {
    public final long amount;
    public final boolean enabled;
    public final String label;

    public LabelledContent2(long amount, String label, boolean enabled, int changed) {
        this.amount = amount;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from the constant 385 through updateChangedFlags, whatever value
        // the second argument carries.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        PendingOrderDestinationKt.PendingOrderDestination(this.amount, this.label, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
