/*
 * Placement callback that holds one measured child from construction and places it at the parent's
 * origin each time it is invoked.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildBlock extends kotlin.jvm.internal.Lambda implements Function1 {
    public final androidx.compose.ui.layout.Placeable placeable;

    public PlaceChildBlock(androidx.compose.ui.layout.Placeable vVar) {
        super(1);
        this.placeable = vVar;
    }

    @Override
    public final Object invoke(Object o) {
        ((androidx.compose.ui.layout.Placeable.PlacementScope) o).placeRelative(this.placeable, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
