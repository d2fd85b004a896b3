/*
 * Replays an InstrumentItem composable call as a two-argument function that takes a composer and
 * an int, keeping the original arguments and change flags so the same call can run again with
 * identical inputs.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    /**
     * Holds the caller's change bitmask, which invoke ORs with 1 and passes through
     * updateChangedFlags rather than using directly.
     */
    public final int $$changed;
    public final boolean $focusable;
    public final boolean $isExpanded;
    public final MarketsState.InstrumentEntry $data;
    public final EventHandler2 $actions;
    public final int $index;
    public final boolean $isFavorite;
    public final Theme $theme;

    /**
     * Parameters are stored exactly as given and later passed to InstrumentItem in this same
     * constructor order.
     */
    public ContentRenderer(EventHandler2 eventHandler2, Theme theme, boolean z, MarketsState.InstrumentEntry instrumentEntry, int i, boolean z2,
            boolean z3, int i2) {
        this.$actions = eventHandler2;
        this.$theme = theme;
        this.$focusable = z;
        this.$data = instrumentEntry;
        this.$index = i;
        this.$isExpanded = z2;
        this.$isFavorite = z3;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes from the first argument, and the int argument is not used.
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Re-invokes InstrumentItem with the captured arguments, and the $$changed | 1 flag forces
        // recomposition.
        InstrumentListScreenKt.InstrumentItem(this.$actions, this.$theme, this.$focusable, this.$data, this.$index, this.$isExpanded, this.$isFavorite,
                aVar, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        // InstrumentItem returns nothing, so Unit is the function's result.
        return Unit.INSTANCE;
    }
}
