/*
 * Composable lambda that draws one item by delegating to the item content provider with a fixed
 * index, modifier and changed flags.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final ItemContentProvider $state;
    public final int $index;
    public final androidx.compose.ui.Modifier $currentDrawItem;

    public SpacerLambda(ItemContentProvider itemContentProvider, int i, androidx.compose.ui.Modifier dVar, int i2) {
        super(2);
        this.$state = itemContentProvider;
        this.$index = i;
        this.$currentDrawItem = dVar;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer aVar = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The caller's own mask is not used, and the flags always come from the constant 433
        // passed through updateChangedFlags.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433);
        this.$state.itemContent(this.$index, updateChangedFlags, aVar, this.$currentDrawItem);
        return Unit.INSTANCE;
    }
}
