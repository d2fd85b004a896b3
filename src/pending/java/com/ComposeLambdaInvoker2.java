/*
 * Restart lambda for a composable. It keeps the arguments of one FilterSheet call, and each time
 * the composition runtime invokes it with a composer, it makes that same call again.
 */
package com;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker2 implements Function2 {
    public final SheetModels.ComposeKey $bottomBar;
    public final SheetModels.Sheet.Bottom $contentSheet;
    public final ContentSlot $content;
    public final int $$changed;

    /**
     * The captured fields must match FilterSheet's parameters in order; the int is the changed
     * bitmask of the first call.
     */
    public ComposeLambdaInvoker2(SheetModels.ComposeKey composeKey, SheetModels.Sheet.Bottom bottomSheet, ContentSlot contentSlot, int i) {
        this.$bottomBar = composeKey;
        this.$contentSheet = bottomSheet;
        this.$content = contentSlot;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // ORing 1 sets the lowest bit of the captured mask before updateChangedFlags adjusts it
        // for the restarted call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposeRenderer.FilterSheet(this.$bottomBar, this.$contentSheet, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
