/*
 * Captures the arguments of one PositionsSheets.Content call so that it can be run again. invoke
 * casts the composer, reads the incoming flags without using them, and calls Content with the
 * captured values.
 */
package com;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes PositionsSheets.Content with the arguments captured at creation time.
 */
public final class ContentLambda17 implements Function2 {
    /**
     * This is the flag word from the first call. invoke always derives the new flags from it,
     * never from changedArg.
     */
    public final int $$changed;
    public final List $actions;
    public final DealContract.Config $config;
    public final FolderMap $colors;
    public final List $items;
    public final EventHandler2 $state;
    public final DealContract.Style $style;

    public ContentLambda17(List items, FolderMap colors, DealContract.Style style, List actions, DealContract.Config config, EventHandler2 state, int changed) {
        this.$items = items;
        this.$colors = colors;
        this.$style = style;
        this.$actions = actions;
        this.$config = config;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 before updating turns, for example, 6 into 7.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // The arguments go in the order they were captured, with the caller's composer placed
        // before the flags.
        PositionsSheets.Content($items, $colors, $style, $actions, $config, $state, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
