/*
 * Loops over the placeables in order and computes, for each, a horizontal value from either the
 * child's own cross-axis alignment or the column policy's horizontal alignment. That value and the
 * matching entry of offsets are passed with the scope to v.a.o. Children with no ChildParentData
 * from d() use the policy alignment.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceChildrenLambda2 implements Function1 {
    public final ColumnMeasurePolicy alignments;
    public final int width;
    public final int height;
    public final androidx.compose.ui.layout.v[] placeables;
    public final androidx.compose.ui.layout.q measureScope;
    /**
     * Per-child values indexed like placeables and passed as the last argument for that child; it
     * needs at least as many entries as placeables.
     */
    public final int[] offsets;

    public PlaceChildrenLambda2(androidx.compose.ui.layout.v[] placeables, ColumnMeasurePolicy alignments, int width, int height, androidx.compose.ui.layout.q measureScope, int[] offsets) {
        this.placeables = placeables;
        this.alignments = alignments;
        this.width = width;
        this.height = height;
        this.measureScope = measureScope;
        this.offsets = offsets;
    }

    @Override
    public final Object invoke(Object obj) {
        ChildParentData parentData;
        androidx.compose.ui.layout.v.a scope = (androidx.compose.ui.layout.v.a) obj;
        androidx.compose.ui.layout.v[] placeables = this.placeables;
        ColumnMeasurePolicy columnMeasurePolicy = this.alignments;
        int width = this.width;
        int height = this.height;
        androidx.compose.ui.layout.q measureScope = this.measureScope;
        int[] offsets = this.offsets;
        int length = placeables.length;
        int index = 0;
        while (index < length) {
            androidx.compose.ui.layout.v placeable = placeables[index];
            int next = index + 1;
            // A value from d() that isn't a ChildParentData, or one whose crossAxisAlignment is
            // null, falls back to the policy's horizontalAlignment.
            Object data = placeable.d();
            if (data instanceof ChildParentData) {
                parentData = (ChildParentData) data;
            } else {
                parentData = null;
            }
            LayoutDirection layoutDirection = measureScope.getLayoutDirection();
            ChildAlignment childAlignment = (parentData == null ? null : parentData.crossAxisAlignment);
            // Both branches work from the free width, width minus a_4; width 100 with a_4 40
            // leaves 60. The child alignment also gets the placeable and height, while the policy
            // alignment starts from 0.
            androidx.compose.ui.layout.v.a.o(scope, placeable, childAlignment != null ? childAlignment.align(width - placeable.a_4, layoutDirection, placeable, height) : columnMeasurePolicy.horizontalAlignment.align(0, width - placeable.a_4, layoutDirection), offsets[index]);
            index = next;
        }
        return Unit.INSTANCE;
    }
}
