/*
 * Compose layout node that enforces a minimum width and height. During measurement it raises a
 * zero incoming minimum to the configured value, capped at the incoming maximum. It then measures
 * the child with those constraints and reports the child's size as its own. Intrinsic queries
 * return the child's answer raised to at least the configured minimum. NaN in either field turns
 * off that dimension's minimum.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IntrinsicSizeModifier extends androidx.compose.ui.Modifier.Node implements LayoutMeasureNode {
    /**
     * NaN means no minimum for that dimension.
     */
    public float minWidth;
    public float minHeight;

    @Override
    @NotNull
    public final LayoutResult measure(@NotNull androidx.compose.ui.layout.MeasureScope scope, @NotNull MeasurablePolicy measurablePolicy, long constraints) {
        int minW;
        int maxW;
        int minH;
        int maxH;
        int clamped = 0;
        // The configured minimum applies only when the incoming min width is zero; a nonzero
        // minimum from the parent is kept. Example: if minWidth rounds to 48 px, constraints 0..40
        // give minW 40 and constraints 0..100 give 48.
        if (Float.isNaN(this.minWidth) || ConstraintsUtils.getMinWidth(constraints) != 0) {
            minW = ConstraintsUtils.getMinWidth(constraints);
        } else {
            int px = com.ComposeJava.roundToPx(scope, this.minWidth);
            maxW = ConstraintsUtils.getMaxWidth(constraints);
            // A negative pixel value leaves clamped at zero.
            if (px >= 0) {
                clamped = px;
            }
            minW = (clamped > maxW ? maxW : clamped);
        }
        // The maximums pass through unchanged, so the child may still grow past the minimum.
        maxW = ConstraintsUtils.getMaxWidth(constraints);
        if (Float.isNaN(this.minHeight) || ConstraintsUtils.getMinHeight(constraints) != 0) {
            minH = ConstraintsUtils.getMinHeight(constraints);
        } else {
            int px = com.ComposeJava.roundToPx(scope, this.minHeight);
            maxH = ConstraintsUtils.getMaxHeight(constraints);
            // As with width, a negative pixel value becomes zero before it is capped at maxH.
            minH = 0;
            if (px >= 0) {
                minH = px;
            }
            minH = (minH > maxH ? maxH : minH);
        }
        maxH = ConstraintsUtils.getMaxHeight(constraints);
        androidx.compose.ui.layout.Placeable placeable = measurablePolicy.measure(Constraints2.create(minW, maxW, minH, maxH));
        // The node takes the child's measured width and height, and the placeable is handed on for
        // placement.
        return scope.layout(placeable.getWidth(), placeable.getHeight(), EmptyAlignmentMap.INSTANCE, new LambdaDispatcher4(6, placeable));
    }

    /**
     * Returns the child's intrinsic width raised to fVar.x0(minWidth) when minWidth is set; a NaN
     * minWidth contributes 0, so the child's value comes back unchanged.
     */
    @Override
    public final int maxIntrinsicWidth(@NotNull androidx.compose.ui.node.f fVar, @NotNull IntrinsicMeasurer measurer, int i) {
        int measured = measurer.maxIntrinsicWidth(i);
        int x0 = Float.isNaN(this.minWidth) ? 0 : fVar.x0(this.minWidth);
        return (measured < x0 ? x0 : measured);
    }

    @Override
    public final int minIntrinsicWidth(@NotNull androidx.compose.ui.node.f fVar, @NotNull IntrinsicMeasurer measurer, int i) {
        int measured = measurer.minIntrinsicWidth(i);
        int x0 = Float.isNaN(this.minWidth) ? 0 : fVar.x0(this.minWidth);
        return (measured < x0 ? x0 : measured);
    }

    /**
     * Height queries follow the same rule with minHeight in place of minWidth.
     */
    @Override
    public final int minIntrinsicHeight(@NotNull androidx.compose.ui.node.f fVar, @NotNull IntrinsicMeasurer measurer, int i) {
        int measured = measurer.minIntrinsicHeight(i);
        int x0 = Float.isNaN(this.minHeight) ? 0 : fVar.x0(this.minHeight);
        return (measured < x0 ? x0 : measured);
    }

    @Override
    public final int maxIntrinsicHeight(@NotNull androidx.compose.ui.node.f fVar, @NotNull IntrinsicMeasurer measurer, int i) {
        int measured = measurer.maxIntrinsicHeight(i);
        int x0 = Float.isNaN(this.minHeight) ? 0 : fVar.x0(this.minHeight);
        return (measured < x0 ? x0 : measured);
    }
}
