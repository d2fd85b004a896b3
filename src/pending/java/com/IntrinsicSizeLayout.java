/*
 * Layout measurable that sizes a child by its intrinsic size instead of measuring it. Intrinsic
 * queries and parent data pass straight to the wrapped measurable, and measure returns a
 * fixed-size placeable. The orientation picks the axis that uses an intrinsic value, and
 * intrinsicSize picks min or max for it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IntrinsicSizeLayout implements MeasurablePolicy {

    @NotNull
    public final IntrinsicMeasurable measurable;

    @NotNull
    public final IntrinsicMinMax intrinsicSize;

    @NotNull
    public final IntrinsicWidthHeight orientation;

    public IntrinsicSizeLayout(@NotNull IntrinsicMeasurable measurable, @NotNull IntrinsicMinMax intrinsicSize, @NotNull IntrinsicWidthHeight orientation) {
        this.measurable = measurable;
        this.intrinsicSize = intrinsicSize;
        this.orientation = orientation;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        return this.measurable.minIntrinsicHeight(i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        return this.measurable.minIntrinsicWidth(i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        return this.measurable.maxIntrinsicWidth(i);
    }

    // The measured axis takes the intrinsic size; the other axis takes the bounded maximum, or 32767 when unbounded.
    @Override
    @NotNull
    public final androidx.compose.ui.layout.Placeable measure(long j) {
        if (this.orientation == IntrinsicWidthHeight.Width) {
            // Example, Width with Max: a bounded max height of 200 gives width
            // maxIntrinsicWidth(200) and height 200.
            return new FixedSizePlaceable(this.intrinsicSize == IntrinsicMinMax.Max ? this.measurable.maxIntrinsicWidth(ConstraintsUtils.maxHeight(j)) : this.measurable.minIntrinsicWidth(ConstraintsUtils.maxHeight(j)), ConstraintsUtils.hasBoundedHeight(j) ? ConstraintsUtils.maxHeight(j) : 32767);
        }
        // Height mode mirrors this: the intrinsic height is queried at the constraints' max width.
        return new FixedSizePlaceable(ConstraintsUtils.hasBoundedWidth(j) ? ConstraintsUtils.maxWidth(j) : 32767, this.intrinsicSize == IntrinsicMinMax.Max ? this.measurable.maxIntrinsicHeight(ConstraintsUtils.maxWidth(j)) : this.measurable.minIntrinsicHeight(ConstraintsUtils.maxWidth(j)));
    }

    @Override
    public final Object getParentData() {
        return this.measurable.getParentData();
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        return this.measurable.maxIntrinsicHeight(i);
    }
}
