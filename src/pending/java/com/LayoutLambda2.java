/*
 * Acts as one of two Compose layout callbacks, chosen by kind. Kind 0 turns a map argument into a
 * LayoutResult using the captured specs and context. Any other kind places the captured Placeable
 * in the scope given as the argument, at the node's x and y.
 */
package com;

import androidx.compose.foundation.layout.OffsetNode;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutLambda2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LayoutLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The first and second fields are cast according to kind. A kind that does not match the
        // captured types throws ClassCastException when the callback is invoked.
        switch (this.kind) {
            case 0:
                MeasureSpecs spans = (MeasureSpecs) this.first;
                MeasureContext context = (MeasureContext) this.second;
                Map map = (Map) arg;
                return new LayoutResult(spans, map, context);
            default:
                OffsetNode node = (OffsetNode) this.first;
                androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) this.second;
                androidx.compose.ui.layout.Placeable.PlacementScope layout = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                // When relative is set, placeRelative is used, which Compose mirrors in
                // right-to-left layouts. Otherwise j is called with the same coordinates.
                if (node.relative) {
                    layout.placeRelative(placeable, layout.x0(node.x), layout.x0(node.y), 0f);
                } else {
                    layout.j(placeable, layout.x0(node.x), layout.x0(node.y), 0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
