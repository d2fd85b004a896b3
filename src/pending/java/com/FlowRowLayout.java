/*
 * Line-measuring policy for flow layouts that maps a general main and cross axis onto the screen
 * by isLtr. When isLtr is true, the main axis is width and the cross axis is height; otherwise the
 * two swap. Every default method branches on that flag to choose the arrangement, the placeable
 * size it reads, the order of constraint bounds and the layout size. Implementers supply the
 * alignment, both arrangements and the flag, and the flag must give the same answer on every call,
 * or sizes and placement stop matching.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface FlowRowLayout extends LineMeasurePolicy {
    @Override
    default void populateMainAxisPositions(int mainAxisLayoutSize, @NotNull int[] childrenMainAxisSize, @NotNull int[] mainAxisPositions, @NotNull androidx.compose.ui.layout.MeasureScope scope) {
        // The horizontal arrangement takes the scope's layout direction so it can mirror for
        // right-to-left, while the vertical arrangement takes no direction.
        if (isLtr()) {
            getHorizontal().arrange(scope, mainAxisLayoutSize, childrenMainAxisSize, scope.getLayoutDirection(), mainAxisPositions);
        } else {
            getVertical().arrange(scope, mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions);
        }
    }

    @Override
    @NotNull
    default MeasureResult placeHelper(@NotNull androidx.compose.ui.layout.Placeable[] placeables, @NotNull androidx.compose.ui.layout.MeasureScope scope, int beforeCrossAxisAlignmentLine, @NotNull int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex) {
        // When isLtr is false the main axis is vertical, so the sizes are swapped to give
        // scope.layout width first and height second. For example, main 300 and cross 80 give a
        // layout 80 wide and 300 tall.
        int height;
        if (isLtr()) {
            height = crossAxisLayoutSize;
        } else {
            height = mainAxisLayoutSize;
            mainAxisLayoutSize = crossAxisLayoutSize;
        }
        // Horizontal lines are placed left to right; vertical ones follow the scope's direction
        LayoutDirection layoutDirection = isLtr() ? LayoutDirection.Ltr : scope.getLayoutDirection();
        // FlowLinePlacement gets the unswapped crossAxisLayoutSize, not the height computed above.
        return scope.layout(mainAxisLayoutSize, height, EmptyAlignmentLines.INSTANCE, new FlowLinePlacement(crossAxisOffset, currentLineIndex, startIndex, endIndex, placeables, this, crossAxisLayoutSize, layoutDirection, beforeCrossAxisAlignmentLine, mainAxisPositions));
    }

    @Override
    default int mainAxisSize(@NotNull androidx.compose.ui.layout.Placeable placeable) {
        // mainAxisSize and crossAxisSize always read opposite members of the placeable, so the two
        // stay consistent under either flag.
        return isLtr() ? placeable.l0() : placeable.k0();
    }

    @Override
    default int crossAxisSize(@NotNull androidx.compose.ui.layout.Placeable placeable) {
        if (isLtr()) {
            return placeable.k0();
        }
        return placeable.l0();
    }

    @Override
    default long createConstraints(int mainAxisMin, boolean isPrioritizing, int mainAxisMax, int crossAxisMax) {
        if (isLtr()) {
            HorizontalLineCompanion companion = HorizontalLineDefaults.Companion;
            // The prioritizing helper is picked to match the axis that is main in this branch:
            // width here, height below.
            if (isPrioritizing) {
                return ConstraintsUtils.Companion.fitPrioritizingWidth(mainAxisMin, mainAxisMax, 0, crossAxisMax);
            }
            return ConstraintsFactory.create(mainAxisMin, mainAxisMax, 0, crossAxisMax);
        }
        VerticalLineCompanion companion = VerticalLineDefaults.Companion;
        if (isPrioritizing) {
            return ConstraintsUtils.Companion.fitPrioritizingHeight(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }
        return ConstraintsFactory.create(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    @NotNull
    CrossAxisAlignment getAlignment();

    @NotNull
    ArrangementPresets.Horizontal getHorizontal();

    @NotNull
    ArrangementPresets.Vertical getVertical();

    boolean isLtr();
}
