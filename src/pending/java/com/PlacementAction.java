package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final int kind;
    public final androidx.compose.ui.layout.v measurable;

    public PlacementAction(androidx.compose.ui.layout.v measurable, int kind) {
        this.kind = kind;
        this.measurable = measurable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 calls w and any other kind calls o. Both pass 0, 0 as the offsets.
        switch (this.kind) {
            case 0:
                androidx.compose.ui.layout.v.a placementScope = (androidx.compose.ui.layout.v.a) obj;
                androidx.compose.ui.layout.v.a.w(placementScope, this.measurable, 0, 0);
                break;
            default:
                androidx.compose.ui.layout.v.a layoutScope = (androidx.compose.ui.layout.v.a) obj;
                androidx.compose.ui.layout.v.a.o(layoutScope, this.measurable, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
