/*
 * Recomposition lambda for an animated overlay: it stores a modifier, enabled flag, duration,
 * index and count, and on invoke calls Overlays.animatedOverlay with them under the given
 * composer.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledComposableLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int count;
    public final int index;
    public final boolean enabled;
    public final long durationMs;


    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // The incoming changed value is not used. Instead, index with its low bit set goes through
        // updateChangedFlags, so an index of 4 becomes 5 first.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        Overlays.animatedOverlay(modifier, enabled, this.durationMs, composer, flags, count);
        return Unit.INSTANCE;
    }

    public StyledComposableLambda(androidx.compose.ui.Modifier modifier, boolean enabled, long durationMs, int index, int count) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.durationMs = durationMs;
        this.index = index;
        this.count = count;

    }

}
