package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places the placeable shifted left by offset; for example offset 12 places it at x = -12, y = 0.
 */
public final class PlaceableOffsetBlock extends LambdaBase implements Function1 {
    public final int offset;
    public final androidx.compose.ui.layout.v placeable;

    public PlaceableOffsetBlock(androidx.compose.ui.layout.v placeable, int offset) {
        super(1);
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        androidx.compose.ui.layout.v.a scope = (androidx.compose.ui.layout.v.a) scopeArg;
        int x = -offset;
        androidx.compose.ui.layout.v.a.o(scope, placeable, x, 0);
        return Unit.a;
    }
}
