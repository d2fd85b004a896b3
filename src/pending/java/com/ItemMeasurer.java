/*
 * Measurement contract for an item: two methods give intrinsic height and width within a
 * DensityScope, and two give measured height and width that also take the layout direction, all as
 * ints.
 */
package com;

import org.jetbrains.annotations.NotNull;

public interface ItemMeasurer {

    int getHeightIntrinsic(@NotNull DensityScope density);

    int getWidthIntrinsic(@NotNull DensityScope density);

    int measureHeight(@NotNull DensityScope density, @NotNull LayoutDirectionKind layoutDirection);

    int measureWidth(@NotNull DensityScope density, @NotNull LayoutDirectionKind layoutDirection);
}
