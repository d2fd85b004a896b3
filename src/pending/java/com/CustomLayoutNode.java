/*
 * Compose layout modifier node that measures its child with the incoming constraints unchanged and
 * reports the child's own width and height. Placement is handed to an OffsetPlacement, which
 * receives this node and the placeable.
 */
package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CustomLayoutNode extends androidx.compose.ui.Modifier.Node implements LayoutNodeModifier {
    @NotNull
    public Function1<? super Density, IntOffset> measureBlock;
    public boolean rtlAware;

    @Override
    public final boolean S1() {
        return false;
    }

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope scope, @NotNull MeasurablePolicy measurable, long constraints) {
        androidx.compose.ui.layout.Placeable placeable = measurable.measure(constraints);
        int width = placeable.getWidth();
        int height = placeable.getHeight();
        OffsetPlacement placement = new OffsetPlacement(this, placeable);
        return scope.layout(width, height, EmptyAlignmentLines.INSTANCE, placement);
    }

    /**
     * Calling this constructor throws NullPointerException through throw null; the int overload is
     * the one that creates a node, and it ignores its argument.
     */
    public CustomLayoutNode() {
        super();
        throw null;
    }

    public CustomLayoutNode(int i) {}
}
