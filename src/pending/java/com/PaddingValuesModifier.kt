/*
 * A layout modifier that measures its child inside constraints reduced by inset values, then sizes
 * itself as the child plus those insets and places the child offset by them. It also provides an
 * insets value under DigitCounter.localInsets. onLocalsUpdated reads the inherited value and
 * stores a MeasurerPair for its own measuring and a UnionMeasurable for the provider. Both start
 * as plain paddingValues until the first update.
 */
package com

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.MeasureScope

class PaddingValuesModifier(val paddingValues: ItemMeasurer) :
    LayoutTransformer,
    IntrinsicMeasurer,
    LocalValueProvider<ItemMeasurer> {
    private val paddingState = mutableStateOf<ItemMeasurer>(paddingValues)
    private val insetsState = mutableStateOf<ItemMeasurer>(paddingValues)

    /**
     * Equality and hash depend only on paddingValues and ignore the derived state, so two
     * instances with equal padding compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingValuesModifier) return false
        return other.paddingValues == paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }

    override val provider: ItemMeasurer get() = insetsState.value

    override val key: ModifierKey<ItemMeasurer> get() = DigitCounter.localInsets

    override fun onLocalsUpdated(locals: TypedExecutor) {
        val inherited = locals.execute(DigitCounter.localInsets)
        paddingState.value = MeasurerPair(this.paddingValues, inherited)
        insetsState.value = UnionMeasurable(inherited, this.paddingValues)
    }

    override fun measure(
        measureScope: MeasureScope,
        measurable: MeasurablePolicy,
        constraints: Long,
    ): LayoutResult {
        val horizontal = paddingState.value.measureWidth(measureScope, measureScope.layoutDirection)

        val height = paddingState.value.getHeightIntrinsic(measureScope)
        val vertical = paddingState.value.measureHeight(measureScope, measureScope.layoutDirection)
        val width = paddingState.value.getWidthIntrinsic(measureScope)
        // Constraints are reduced by the summed insets on each axis before the child is measured.
        // The same sums are added back afterwards, clamped to the incoming constraints.
        val wrappedConstraints = Constraints2.offset(
            constraints,
            -(vertical + horizontal),
            -(width + height),
        )
        val placeable = measurable.measure(wrappedConstraints)
        val width2 = Constraints2.constrainWidth(placeable.width + vertical + horizontal, constraints)
        val height2 = Constraints2.constrainHeight(placeable.height + width + height, constraints)
        return measureScope.layout(
            width = width2,
            height = height2,
            alignmentLines = emptyMap(),
        ) {
            // The child is offset by the horizontal value and the height value computed above, so
            // the remaining insets end up on the far sides.
            placeable.place(horizontal, height)
        }
    }
}
