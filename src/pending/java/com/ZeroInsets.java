/*
 * Insets with every side zero: each measure and intrinsic method returns 0, every instance equals
 * every other, and hashCode is 0 to match.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class ZeroInsets implements ItemMeasurer {
    public ZeroInsets() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZeroInsets)) {
            return false;
        }
        return true;
    }

    @Override
    public int getHeightIntrinsic(@NotNull DensityScope density) {
        return 0;
    }

    @Override
    public int getWidthIntrinsic(@NotNull DensityScope density) {
        return 0;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int measureHeight(@NotNull DensityScope density, @NotNull LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public int measureWidth(@NotNull DensityScope density, @NotNull LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "Insets(left=0, top=0, right=0, bottom=0)";
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-arg constructor.
     */
    public ZeroInsets(int i) {
    }
}
