/*
 * Holds the arguments of one PositionsSheets.PositionCloseConfirmation call so Compose can replay
 * it as a Function2 that takes a composer and a changed-flags int.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the position close confirmation with the values captured at creation.
 */
public final class ComposableCallback implements Function2 {
    public final TabBarUiState.TabSelectorViewItem config;
    public final boolean enabled;
    public final boolean selected;
    public final EventHandler2 callback;
    /**
     * Changed-flag bits from the first call, reused on every replay with only bit 0 added.
     */
    public final int flags;

    public ComposableCallback(TabBarUiState.TabSelectorViewItem tabSelectorViewItem, boolean z, boolean z2, EventHandler2 eventHandler2, int flags) {
        this.config = tabSelectorViewItem;
        this.enabled = z;
        this.selected = z2;
        this.callback = eventHandler2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller's changed int is unboxed and then dropped, so only the stored flags reach the
        // call.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the call to recompose instead of skipping.
        int changedInstance = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PositionsSheets.PositionCloseConfirmation(this.config, this.enabled, this.selected, this.callback, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
