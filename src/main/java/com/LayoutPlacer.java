/*
 * A Function1 that takes a Compose placement scope and places the stored Placeable at the fixed
 * offsetX and offsetY, with z-index 0, then returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {
    /**
     * Despite its name, this holds the Placeable being placed. The placement scope itself arrives
     * as the argument to invoke.
     */
    public final androidx.compose.ui.layout.Placeable placementScope;
    public final int offsetX;
    public final int offsetY;

    public LayoutPlacer(int offsetX, int offsetY, androidx.compose.ui.layout.Placeable placementScope) {
        super();
        this.placementScope = placementScope;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object view) {
        ((androidx.compose.ui.layout.Placeable.PlacementScope) view).place(this.placementScope, this.offsetX, this.offsetY, 0f);
        return Unit.INSTANCE;
    }
}
