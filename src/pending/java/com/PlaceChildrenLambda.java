/*
 * Places one stored Placeable at a fixed x and y inside whatever PlacementScope invoke receives,
 * and returns Unit.
 */
package com;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenLambda implements Function1 {
    public final Placeable placeable;
    public final int x;
    public final int y;

    /**
     * Note the argument order: x and y come before the placeable.
     */
    public PlaceChildrenLambda(int x, int y, Placeable placeable) {
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope.o((Placeable.PlacementScope) obj, this.placeable, this.x, this.y);
        return Unit.INSTANCE;
    }
}
