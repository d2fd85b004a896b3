/*
 * Models three ways to obtain a BoundingBox: from a rounded box, from a given rectangle, or from a
 * path shape. The rounded-box variant also builds a shape handle when its box is not simple. The
 * first two variants compare by their wrapped value, while the path variant keeps identity
 * equality.
 */
package com

sealed class ChartBounds {
    abstract fun getBounds(): BoundingBox

    class ComputedBounds(val data: RoundedBox) : ChartBounds() {
        // a shape is only built when the box cannot be described by its bounds alone
        val handle: Builder? =
            when {
                // Decided once at construction, so handle never changes for this instance.
                data.isSimple() -> null
                else -> StateUtils.createEmpty().apply {
                    addRoundedBox(data)
                }
            }

        override fun getBounds(): BoundingBox =
            BoundingBox(
                left = data.left,
                top = data.top,
                right = data.right,
                bottom = data.bottom
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ComputedBounds) return false
            // Equality and hashCode ignore handle, because handle is derived from data.
            return data == other.data
        }

        override fun hashCode(): Int = data.hashCode()
    }

    class ResolvedBounds(val rect: BoundingBox) : ChartBounds() {
        override fun getBounds(): BoundingBox = rect

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResolvedBounds) return false
            return rect == other.rect
        }

        override fun hashCode(): Int = rect.hashCode()
    }

    class SourceBounds(val source: PathShape) : ChartBounds() {
        /**
         * The source is asked for its bounds on every call, so nothing is cached.
         */
        override fun getBounds(): BoundingBox = source.getBounds()
    }
}
