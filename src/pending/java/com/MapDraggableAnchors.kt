/*
 * Keeps drag anchors as a map from value to position and answers each query by scanning the
 * entries. Unknown values and an empty map give NaN or null. Equality and hashing depend only on
 * the map.
 */
package com

import kotlin.math.abs

class MapDraggableAnchors<T>(
    @JvmField val anchors: Map<T, Float>
) : DraggableAnchors<T> {

    override fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    override fun hasAnchorFor(value: T): Boolean = anchors.containsKey(value)

    override fun closestAnchor(position: Float, searchUpwards: Boolean): T? =
        anchors.entries
            .minByOrNull { (_, anchorPosition) ->
                val delta = if (searchUpwards) anchorPosition - position else position - anchorPosition
                // Anchors on the wrong side score infinity. Searching upward from 50 with anchors
                // at 40 and 80 picks 80. If every anchor is on the wrong side, all tie and the
                // first entry is returned.
                if (delta < 0) Float.POSITIVE_INFINITY else delta
            }
            ?.key

    override fun closestAnchor(position: Float): T? =
        anchors.entries.minByOrNull { (_, anchorPosition) -> abs(position - anchorPosition) }?.key

    override fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN

    override fun maxAnchor(): Float = anchors.values.maxOrNull() ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    override fun hashCode() = anchors.hashCode() * 31

    override fun toString() = "MapDraggableAnchors($anchors)"
}
