/*
 * Placement callback for a Compose layout that takes a placement scope, places nothing and returns
 * Unit; one shared stateless INSTANCE serves every caller.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyLayoutBlock extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final EmptyLayoutBlock INSTANCE = new EmptyLayoutBlock(1);

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not a PlacementScope.
        androidx.compose.ui.layout.Placeable.PlacementScope aVar = (androidx.compose.ui.layout.Placeable.PlacementScope) o;
        return Unit.INSTANCE;
    }

    public EmptyLayoutBlock(int i) {
        super(i);
    }
}
