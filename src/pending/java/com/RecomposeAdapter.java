/*
 * Restart lambda for a Compose recompose scope: when invoked with a composer, it calls
 * CancelOrderSheet again with the captured content, enabled flag and style. The changed flags it
 * passes on are the captured ones, not those of the caller.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAdapter implements Function2 {
    public final EventHandler2 style;
    public final DealContract.PositionData content;
    public final int changedFlags;
    public final boolean enabled;

    public RecomposeAdapter(DealContract.PositionData content, boolean enabled, EventHandler2 style, int changedFlags) {
        this.content = content;
        this.enabled = enabled;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Setting bit 1 forces the callee to recompose rather than skip, and updateChangedFlags
        // adjusts the captured bits for the new call.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PositionComposablesKt.CancelOrderSheet(content, enabled, style, composer2, i);
        return Unit.INSTANCE;
    }
}
