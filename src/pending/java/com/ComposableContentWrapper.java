/*
 * Captures the arguments of a ColorBoundsLayout.render call so the composition runtime can run it
 * again. invoke receives a Composer and replays render with the stored state, key, modifier,
 * content and flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;
    public final UiModifier modifier;
    public final long key;
    public final ColorBoundsProvider state;
    public final int changed;

    /**
     * Arity two matches the two arguments the runtime passes: the composer and an int of change
     * bits.
     */
    public ComposableContentWrapper(ColorBoundsProvider state, long key, UiModifier modifier, androidx.compose.runtime.internal.ComposableLambda content, int changed, int flags) {
        this.state = state;
        this.key = key;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before the stored change bits go through updateChangedFlags; for
        // example, a stored 6 becomes 7. The incoming int argument does not feed into the replayed
        // call.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ColorBoundsLayout.render(this.state, this.key, this.modifier, this.content, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
