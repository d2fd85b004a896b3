/*
 * Measures children into wrapping rows. Each child is measured with the incoming constraints and
 * added to the current row until it, plus horizontal spacing, would pass the maximum width. The
 * row is then closed by placeLine. placeLine records each row with its height and vertical offset,
 * tracks the widest row, and resets the shared counters. measure sizes the layout from the widest
 * row and the total height, and hands the recorded rows and offsets to FlowRowPlacementBlock.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FlowRowMeasurePolicy implements MeasurePolicy {

    public final float horizontalSpacing;

    public final float verticalSpacing;

    public FlowRowMeasurePolicy(float horizontalSpacing, float verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * The IntRef arguments are measure's running counters, changed in place. Vertical spacing is
     * added only when a row already exists, so the first row sits at 0. With 8px spacing and rows
     * 20 and 30 high, the offsets are 0 and 28, and crossOffset ends at 58.
     */
    public static final void placeLine(ArrayList lines, IntRef crossOffset, androidx.compose.ui.layout.MeasureScope scope, float verticalSpacing, ArrayList currentLine, ArrayList lineCrossSizes, IntRef lineCrossSize, ArrayList lineCrossOffsets, IntRef maxMainSize, IntRef lineMainSize) {
        if (!lines.isEmpty()) {
            crossOffset.value = com.ComposeJava.roundToPx(scope, verticalSpacing) + crossOffset.value;
        }
        lines.add(CollectionsKt.f0(currentLine));
        lineCrossSizes.add(Integer.valueOf(lineCrossSize.value));
        lineCrossOffsets.add(Integer.valueOf(crossOffset.value));
        // After this step crossOffset is the bottom edge of the row just recorded, which the next
        // call builds on.
        crossOffset.value += lineCrossSize.value;
        maxMainSize.value = Math.max(maxMainSize.value, lineMainSize.value);
        // Clearing and zeroing here lets measure start the next row from empty.
        currentLine.clear();
        lineMainSize.value = 0;
        lineCrossSize.value = 0;
    }

    @Override
    @NotNull
    public final MeasureResult measure(@NotNull androidx.compose.ui.layout.MeasureScope scope, @NotNull List<? extends Measurable> list, long constraints) {
        ArrayList lines = new ArrayList();
        ArrayList lineCrossSizes = new ArrayList();
        ArrayList lineCrossOffsets = new ArrayList();
        IntRef maxMainSize = new IntRef();
        IntRef crossOffset = new IntRef();
        ArrayList currentLine = new ArrayList();
        IntRef lineMainSize = new IntRef();
        IntRef lineCrossSize = new IntRef();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            androidx.compose.ui.layout.Placeable placeable = list.get(i).measure(constraints);
            boolean zIsEmpty = currentLine.isEmpty();
            float f = this.horizontalSpacing;
            // A break only happens when the row is non-empty, so a child wider than the maximum
            // still gets a row of its own. With max 100, row 60, spacing 8 and child 40:
            // 60+8+40=108>100, so a new row begins.
            if (!zIsEmpty && lineMainSize.value + com.ComposeJava.roundToPx(scope, f) + placeable.getWidth() > ConstraintsUtils.maxWidth(constraints)) {
                placeLine(lines, crossOffset, scope, this.verticalSpacing, currentLine, lineCrossSizes, lineCrossSize, lineCrossOffsets, maxMainSize, lineMainSize);
            }
            // Spacing is added only between children, never before the first one in a row.
            if (!currentLine.isEmpty()) {
                lineMainSize.value = com.ComposeJava.roundToPx(scope, f) + lineMainSize.value;
            }
            currentLine.add(placeable);
            lineMainSize.value += placeable.getWidth();
            lineCrossSize.value = Math.max(lineCrossSize.value, placeable.getHeight());
        }
        // The last row is still open after the loop and must be closed here, or it would not be
        // placed.
        if (!currentLine.isEmpty()) {
            placeLine(lines, crossOffset, scope, this.verticalSpacing, currentLine, lineCrossSizes, lineCrossSize, lineCrossOffsets, maxMainSize, lineMainSize);
        }
        int iMaxWidth = Math.max(maxMainSize.value, ConstraintsUtils.minWidth(constraints));
        // After the final placeLine, crossOffset is the total height including the gaps between
        // rows.
        int iMinHeight = Math.max(crossOffset.value, ConstraintsUtils.minHeight(constraints));
        return scope.layout(iMaxWidth, iMinHeight, EmptyAlignmentLines.INSTANCE, new FlowRowPlacementBlock(lines, scope, this.horizontalSpacing, iMaxWidth, lineCrossOffsets));
    }
}
