package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the single measured child so it can be passed on with offsets 0, 0 when invoked.
 */
public final class PlaceChildBlock extends ArityFunction implements Function1 {
    public final androidx.compose.ui.layout.v placeable;

    public PlaceChildBlock(androidx.compose.ui.layout.v vVar) {
        super(1);
        this.placeable = vVar;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.layout.v.a.w((androidx.compose.ui.layout.v.a) o, this.placeable, 0, 0);
        return Unit.a;
    }
}
