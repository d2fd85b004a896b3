/*
 * Recomposition lambda that calls ImportantEconomicEvents again with the label, button
 * configuration and modifier it captured. It passes the composer it receives at call time.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final StockBottomSheet.State.Content.ButtonConfiguration state;
    public final String label;
    public final EventHandler2 modifier;
    public final int flags;

    public LabelComposable(String label, StockBottomSheet.State.Content.ButtonConfiguration state, EventHandler2 modifier, int flags) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
        ((Integer) changed).intValue();
        // OR-ing in 1 before updateChangedFlags sets the force bit, so the call runs again instead
        // of being skipped as unchanged.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        InstrumentInfoPageKt.ImportantEconomicEvents(this.label, this.state, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
