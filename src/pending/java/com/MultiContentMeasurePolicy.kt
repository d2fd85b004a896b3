/*
 * Adapts a ContentMeasurePolicy, which works on children grouped by content slot, to the plain
 * MeasurePolicy that Compose calls. Each override ignores the flat measurables it is given.
 * Instead it passes getChildrenOfVirtualChildren of the current scope, a list holding one inner
 * list per content slot, to the matching method of the wrapped policy. The file-level suppression
 * allows reaching that internal Compose function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.getChildrenOfVirtualChildren
import androidx.compose.ui.unit.Constraints

class MultiContentMeasurePolicy(
    val measurePolicy: ContentMeasurePolicy,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // For two slots with two and one children, measurePolicy sees [[a, b], [c]] rather than
        // [a, b, c].
        return with(measurePolicy) { measure(getChildrenOfVirtualChildren(this@measure), constraints) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return with(measurePolicy) { minIntrinsicWidth(getChildrenOfVirtualChildren(this@minIntrinsicWidth), height) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return with(measurePolicy) { minIntrinsicHeight(getChildrenOfVirtualChildren(this@minIntrinsicHeight), width) }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        return with(measurePolicy) { maxIntrinsicWidth(getChildrenOfVirtualChildren(this@maxIntrinsicWidth), height) }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        return with(measurePolicy) { maxIntrinsicHeight(getChildrenOfVirtualChildren(this@maxIntrinsicHeight), width) }
    }

    /**
     * Equality and hash follow the wrapped policy only, so two wrappers around equal policies
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiContentMeasurePolicy) return false
        return measurePolicy == other.measurePolicy
    }

    override fun hashCode(): Int = measurePolicy.hashCode()

    override fun toString(): String = "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
}
