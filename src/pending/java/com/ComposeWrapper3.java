/*
 * Holds the modifier, texts, cancel info, combiner, click callback and Compose flag masks, and on
 * each invoke calls ErrorContent again with them and the given Composer, so the same error content
 * can be recomposed without its caller.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls ErrorContent again with the captured arguments.
 */
public final class ComposeWrapper3 implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final CancelModels.CancelInfo cancelInfo;
    public final Combiners.IntCombiner intCombiner;
    public final Function0 onClick;
    /**
     * Captured mask; invoke sets its lowest bit, so 6 becomes 6 | 1 = 7 before updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded as the last ErrorContent argument on every invoke.
     */
    public final int defaults;

    public ComposeWrapper3(androidx.compose.ui.Modifier modifier, String title, String subtitle, CancelModels.CancelInfo cancelInfo, Combiners.IntCombiner intCombiner, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.cancelInfo = cancelInfo;
        this.intCombiner = intCombiner;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a non-null Number, or the cast or unboxing
        // throws.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changedArg is discarded. The captured changed mask is ORed with 1 before
        // update, and defaults passes through unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ErrorContentKt.ErrorContent(this.modifier, this.title, this.subtitle, this.cancelInfo, this.intCombiner, this.onClick, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
