/*
 * Placement lambda that puts a Placeable at x = -offset, y = 0 with zIndex 0 and returns Unit. For
 * example, offset 12 places it at x -12, so its leftmost 12 pixels lie left of the parent's
 * origin.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceableOffsetBlock extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int offset;
    public final androidx.compose.ui.layout.Placeable placeable;

    public PlaceableOffsetBlock(androidx.compose.ui.layout.Placeable placeable, int offset) {
        super(1);
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope) scopeArg;
        int x = -offset;
        scope.place(placeable, x, 0, 0f);
        return Unit.INSTANCE;
    }
}
