/*
 * Places the rows recorded during measurement. For each row it builds one main-axis size per
 * child, and the shared ARRANGEMENT turns these into horizontal positions across maxMainSize in
 * the current layout direction. Each child is then placed at its position and at the row's
 * vertical offset. The lines and lineCrossOffsets lists run in parallel, so entry i of each
 * belongs to the same row.
 */
package com;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowRowPlacementBlock extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int maxMainSize;

    public final ArrayList lineCrossOffsets;

    public final ArrayList lines;

    public final androidx.compose.ui.layout.MeasureScope scope;

    public final float horizontalSpacing;

    public FlowRowPlacementBlock(ArrayList lines, androidx.compose.ui.layout.MeasureScope scope, float horizontalSpacing, int maxMainSize, ArrayList lineCrossOffsets) {
        super(1);
        this.lines = lines;
        this.scope = scope;
        this.horizontalSpacing = horizontalSpacing;
        this.maxMainSize = maxMainSize;
        this.lineCrossOffsets = lineCrossOffsets;
    }

    @Override
    public final Object invoke(Object o1) {
        androidx.compose.ui.layout.Placeable.PlacementScope placeableScope = (androidx.compose.ui.layout.Placeable.PlacementScope) o1;
        ArrayList rows = this.lines;
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            List line = (List) rows.get(i);
            int size2 = line.size();
            int[] mainAxisSizes = new int[size2];
            for (int j = 0; j < size2; j++) {
                // Every child but the last adds the horizontal spacing converted to pixels, so no
                // trailing gap is counted. For three children with 8px spacing, the first two get
                // +8 and the last gets +0.
                mainAxisSizes[j] = ((androidx.compose.ui.layout.Placeable) line.get(j)).a_4 + (j < line.size() - 1 ? this.scope.x0(this.horizontalSpacing) : 0);
            }
            LayoutAlgorithms.Arrangement arrangement = LayoutAlgorithms.ARRANGEMENT;
            // positions is an output array that arrange fills in place.
            int[] positions = new int[size2];
            for (int k = 0; k < size2; k++) {
                positions[k] = 0;
            }
            androidx.compose.ui.layout.MeasureScope scope = this.scope;
            LayoutDirection layoutDirectionInvoke = scope.getLayoutDirection();
            // Each row is arranged over the full maxMainSize width, and the layout direction is
            // passed along.
            arrangement.arrange(scope, this.maxMainSize, mainAxisSizes, layoutDirectionInvoke, positions);
            int size2_size = line.size();
            for (int iM = 0; iM < size2_size; iM++) {
                // The y offset is the row's entry from lineCrossOffsets at the same index i, and
                // the z-index is 0.
                placeableScope.place((androidx.compose.ui.layout.Placeable) line.get(iM), positions[iM], ((Number) this.lineCrossOffsets.get(i)).intValue(), 0f);
            }
        }
        return Unit.INSTANCE;
    }
}
