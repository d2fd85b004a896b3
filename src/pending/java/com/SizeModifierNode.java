/*
 * Layout modifier node that turns optional dp bounds into pixel constraints and applies them to
 * its one child, where a NaN field means that bound is unset. constrainedSize builds the node's
 * own constraints. measure then either forces them inside the incoming constraints when
 * enforceIncoming is set, or lets each set bound replace the incoming one, and lays out at the
 * child's measured size. The intrinsic queries reuse the same constrainedSize and clamp what the
 * child reports.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class SizeModifierNode extends androidx.compose.ui.Modifier.Node implements LayoutNodeModifier
{
    /**
     * Bounds are in dp; NaN leaves that side to the incoming constraints.
     */
    public float maxHeight;
    public float minHeight;
    public float maxWidth;
    public float minWidth;
    /**
     * When true, the incoming constraints keep the final say over the node's own bounds.
     */
    public boolean enforceIncoming;

    @Override
    public final int minIntrinsicWidth(@NotNull final androidx.compose.ui.node.f scope, @NotNull final IntrinsicSource measurable, final int size) {
        // Bounds are recomputed from the fields on every query, so a changed field takes effect at
        // the next measure or intrinsic call.
        final long constrainedSize = this.constrainedSize(scope);
        if (ConstraintsUtils.hasFixedHeight(constrainedSize)) {
            return ConstraintsUtils.maxHeight(constrainedSize);
        }
        return Constraints2.constrainHeight(measurable.minIntrinsicWidth(this.enforceIncoming ? size : Constraints2.constrainWidth(size, constrainedSize)), constrainedSize);
    }

    @NotNull
    @Override
    public final MeasureResult measure(@NotNull final androidx.compose.ui.layout.MeasureScope scope, @NotNull final MeasurablePolicy measurable, final long constraints) {
        final long constrainedSize = this.constrainedSize(scope);
        long childConstraints;
        if (this.enforceIncoming) {
            // The node's bounds are coerced into the incoming range, so the parent's limits win.
            childConstraints = Constraints2.constrain(constraints, constrainedSize);
        }
        else {
            int minW;
            // A set minWidth wins outright. Otherwise the incoming minimum is kept but lowered to
            // the node's maximum; for example, an incoming 50 with a node maximum of 40 gives 40.
            if (!Float.isNaN(this.minWidth)) {
                minW = ConstraintsUtils.minWidth(constrainedSize);
            }
            else {
                minW = ConstraintsUtils.minWidth(constraints);
                final int maxWidthBound = ConstraintsUtils.maxWidth(constrainedSize);
                if (minW > maxWidthBound) {
                    minW = maxWidthBound;
                }
            }
            int maxW;
            // The maximum follows the mirror rule: an unset maxWidth keeps the incoming maximum,
            // raised to at least the node's minimum.
            if (!Float.isNaN(this.maxWidth)) {
                maxW = ConstraintsUtils.maxWidth(constrainedSize);
            }
            else {
                maxW = ConstraintsUtils.maxWidth(constraints);
                final int minWidthBound = ConstraintsUtils.minWidth(constrainedSize);
                if (maxW < minWidthBound) {
                    maxW = minWidthBound;
                }
            }
            int minH;
            // Heights follow the same two rules as widths.
            if (!Float.isNaN(this.minHeight)) {
                minH = ConstraintsUtils.minHeight(constrainedSize);
            }
            else {
                minH = ConstraintsUtils.minHeight(constraints);
                final int maxHeightBound = ConstraintsUtils.maxHeight(constrainedSize);
                if (minH > maxHeightBound) {
                    minH = maxHeightBound;
                }
            }
            int maxH;
            if (!Float.isNaN(this.maxHeight)) {
                maxH = ConstraintsUtils.maxHeight(constrainedSize);
            }
            else {
                maxH = ConstraintsUtils.maxHeight(constraints);
                final int minHeightBound = ConstraintsUtils.minHeight(constrainedSize);
                if (maxH < minHeightBound) {
                    maxH = minHeightBound;
                }
            }
            childConstraints = Constraints2.create(minW, maxW, minH, maxH);
        }
        // The child is measured once, and this node takes exactly its size.
        final androidx.compose.ui.layout.Placeable placeable = measurable.measure(childConstraints);
        return scope.layout(placeable.getWidth(), placeable.getHeight(), EmptyValue.INSTANCE, new SwitchFunction3(5, placeable));
    }

    @Override
    public final int maxIntrinsicWidth(@NotNull final androidx.compose.ui.node.f scope, @NotNull final IntrinsicSource measurable, final int size) {
        final long constrainedSize = this.constrainedSize(scope);
        if (ConstraintsUtils.hasFixedHeight(constrainedSize)) {
            return ConstraintsUtils.maxHeight(constrainedSize);
        }
        return Constraints2.constrainHeight(measurable.maxIntrinsicWidth(this.enforceIncoming ? size : Constraints2.constrainWidth(size, constrainedSize)), constrainedSize);
    }

    public final long constrainedSize(final androidx.compose.ui.layout.MeasureScope scope) {
        // A zero minimum stands for an unset lower bound.
        final long noMinimum = 0L;
        int maxWidthPx;
        if (!Float.isNaN(this.maxWidth)) {
            maxWidthPx = com.ComposeJava.roundToPx(scope, this.maxWidth);
            // Negative dp values round to negative pixels and are clamped to 0.
            if (maxWidthPx < 0) {
                maxWidthPx = 0;
            }
        }
        else {
            // An unset maximum becomes Integer.MAX_VALUE, which means that side is unbounded.
            maxWidthPx = Integer.MAX_VALUE;
        }
        int maxHeightPx;
        if (!Float.isNaN(this.maxHeight)) {
            maxHeightPx = com.ComposeJava.roundToPx(scope, this.maxHeight);
            if (maxHeightPx < 0) {
                maxHeightPx = 0;
            }
        }
        else {
            maxHeightPx = Integer.MAX_VALUE;
        }
        long constraints;
        if (Float.isNaN(this.minWidth)) {
            constraints = noMinimum;
        }
        else {
            int minWidthPx;
            if ((minWidthPx = com.ComposeJava.roundToPx(scope, this.minWidth)) < 0) {
                minWidthPx = 0;
            }
            // The minimum never exceeds the maximum; for example, a minimum of 300 px against a
            // maximum of 200 px becomes 200.
            if ((constraints = minWidthPx) > maxWidthPx) {
                constraints = maxWidthPx;
            }
            // A minimum left at Integer.MAX_VALUE, which needs the maximum to be Integer.MAX_VALUE
            // as well, is turned into 0 so that the lower bound stays finite.
            if (constraints == 2147483647L) {
                constraints = noMinimum;
            }
        }
        long constraints2;
        if (Float.isNaN(this.minHeight)) {
            constraints2 = noMinimum;
        }
        else {
            int minHeightPx;
            if ((minHeightPx = com.ComposeJava.roundToPx(scope, this.minHeight)) < 0) {
                minHeightPx = 0;
            }
            if ((constraints2 = minHeightPx) > maxHeightPx) {
                constraints2 = maxHeightPx;
            }
            if (constraints2 == 2147483647L) {
                constraints2 = noMinimum;
            }
        }
        // Packs the four results in the order min width, max width, min height, max height, the
        // same order measure uses.
        return Constraints2.create((int)constraints, maxWidthPx, (int)constraints2, maxHeightPx);
    }

    @Override
    public final int minIntrinsicHeight(@NotNull final androidx.compose.ui.node.f scope, @NotNull final IntrinsicSource measurable, final int size) {
        final long constrainedSize = this.constrainedSize(scope);
        if (ConstraintsUtils.hasFixedWidth(constrainedSize)) {
            return ConstraintsUtils.maxWidth(constrainedSize);
        }
        // With enforceIncoming the size passes to the child unchanged. Otherwise it is first
        // clamped to the node's range, and the child's answer is clamped as well.
        return Constraints2.constrainWidth(measurable.minIntrinsicHeight(this.enforceIncoming ? size : Constraints2.constrainHeight(size, constrainedSize)), constrainedSize);
    }

    @Override
    public final int maxIntrinsicHeight(@NotNull final androidx.compose.ui.node.f scope, @NotNull final IntrinsicSource measurable, final int size) {
        final long constrainedSize = this.constrainedSize(scope);
        if (ConstraintsUtils.hasFixedWidth(constrainedSize)) {
            return ConstraintsUtils.maxWidth(constrainedSize);
        }
        return Constraints2.constrainWidth(measurable.maxIntrinsicHeight(this.enforceIncoming ? size : Constraints2.constrainHeight(size, constrainedSize)), constrainedSize);
    }
}
