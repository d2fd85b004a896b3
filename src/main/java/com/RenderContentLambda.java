/*
 * Holds a MarketStatus and an int of flags, and when invoked with a Composer calls
 * MarketScheduleTitle with that status, the composer and adjusted flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderContentLambda implements Function2 {
    public final MarketStatus state;

    public RenderContentLambda(MarketStatus instrumentDetails, int flags) {
        this.state = instrumentDetails;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the saved flags before passing them to updateChangedFlags; for
        // example, stored flags 4 become 5.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        InstrumentInfoPageKt.MarketScheduleTitle(this.state, (androidx.compose.runtime.Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final int flags;
}
