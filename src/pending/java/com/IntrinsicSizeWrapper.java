/*
 * Wraps an intrinsic measurable so that measure returns a fixed-size placeable built from
 * intrinsic sizes. widthHeight picks which dimension comes from the intrinsic query and minMax
 * picks min or max. The other dimension takes the constraint's maximum, or 32767 when that maximum
 * is unbounded. Intrinsic queries and parent data pass straight through to the wrapped measurable.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IntrinsicSizeWrapper implements MeasurablePolicy {
    @NotNull
    public final IntrinsicMeasurable measurable;
    @NotNull
    public final MinMax minMax;
    @NotNull
    public final WidthHeight widthHeight;

    public IntrinsicSizeWrapper(@NotNull IntrinsicMeasurable measurable, @NotNull MinMax minMax, @NotNull WidthHeight widthHeight) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        return this.measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        return this.measurable.minIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        return this.measurable.maxIntrinsicWidth(height);
    }

    @Override
    @NotNull
    public final androidx.compose.ui.layout.Placeable measure(long constraints) {
        int size;
        // For Width with Max and a bounded max height of 100, size is maxIntrinsicWidth(100) and
        // height is 100.
        if (this.widthHeight == WidthHeight.Width) {
            int maxHeight = ConstraintsUtil.maxHeight(constraints);
            // Any minMax other than Max takes the min intrinsic.
            if (this.minMax == MinMax.Max) {
                size = this.measurable.maxIntrinsicWidth(maxHeight);
            } else {
                size = this.measurable.minIntrinsicWidth(maxHeight);
            }
            int height;
            if (ConstraintsUtil.hasBoundedHeight(constraints)) {
                height = ConstraintsUtil.maxHeight(constraints);
            } else {
                // Unbounded height falls back to 32767.
                height = 32767;
            }
            return new FixedSizePlaceable(size, height);
        }
        int maxWidth = ConstraintsUtil.maxWidth(constraints);
        // Mirrors the width branch: the intrinsic height is queried at the max width, and the
        // width fills the constraint.
        int height = this.minMax == MinMax.Max ? this.measurable.maxIntrinsicHeight(maxWidth) : this.measurable.minIntrinsicHeight(maxWidth);
        if (ConstraintsUtil.hasBoundedWidth(constraints)) {
            size = ConstraintsUtil.maxWidth(constraints);
        } else {
            size = 32767;
        }
        return new FixedSizePlaceable(size, height);
    }

    @Override
    public final Object getParentData() {
        return this.measurable.getParentData();
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        return this.measurable.maxIntrinsicHeight(width);
    }
}
