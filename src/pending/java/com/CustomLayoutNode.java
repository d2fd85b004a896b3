package com;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CustomLayoutNode extends androidx.compose.ui.d.c implements LayoutNodeModifier {
    @NotNull
    public Function1<? super Density, IntOffset> measureBlock;
    public boolean rtlAware;

    @Override
    public final boolean S1() {
        return false;
    }

    /**
     * The node reports the child's measured size unchanged. Only placement is customised, through
     * OffsetPlacement built with this node and the placeable.
     */
    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.q scope, @NotNull MeasurablePolicy measurable, long constraints) {
        androidx.compose.ui.layout.v placeable = measurable.measure(constraints);
        int width = placeable.a_4;
        int height = placeable.b;
        OffsetPlacement placement = new OffsetPlacement(this, placeable);
        return scope.R0(width, height, EmptyAlignmentLines.INSTANCE, placement);
    }

    public CustomLayoutNode() {
        super();
        throw null;
    }

    /**
     * The int parameter is unused. This is the constructor that completes normally.
     */
    public CustomLayoutNode(int i) {}
}
