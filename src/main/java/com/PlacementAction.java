/*
 * Placement callback for a Compose Placeable: invoke receives a PlacementScope, puts measurable at
 * offset (0, 0) with z-index 0 and returns Unit. The kind chosen at construction selects the
 * placement call.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final int kind;
    public final androidx.compose.ui.layout.Placeable measurable;

    public PlacementAction(androidx.compose.ui.layout.Placeable measurable, int kind) {
        this.kind = kind;
        this.measurable = measurable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 uses placeRelative, which mirrors the position in right-to-left layouts; every
        // other kind uses place, which never mirrors.
        switch (this.kind) {
            case 0:
                androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                placementScope.placeRelative(this.measurable, 0, 0, 0f);
                break;
            default:
                androidx.compose.ui.layout.Placeable.PlacementScope layoutScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
                layoutScope.place(this.measurable, 0, 0, 0f);
                break;
        }
        return Unit.INSTANCE;
    }
}
