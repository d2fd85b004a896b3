/*
 * Replays a RangeLabel.content call with the label and index range captured at construction, as a
 * Function2 that takes a composer and a changed-flags int.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final int endIndex;
    public final String label;
    public final int startIndex;

    /**
     * bitMask is accepted but not stored.
     */
    public LabelContent(String label, int startIndex, int endIndex, int bitMask) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller's changed int is unboxed and then dropped.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Fixed flags 385 tell RangeLabel which parameters changed, whatever the caller passed.
        int changedInstance = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        // The indices go before the label here, unlike the constructor's order.
        RangeLabel.content(this.startIndex, this.endIndex, this.label, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
