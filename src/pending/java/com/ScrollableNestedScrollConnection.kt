/*
 * Works only while b is true; with b false both methods return zero.
 */
package com

internal class ScrollableNestedScrollConnection(
    val a: ScrollState,
    var b: Boolean,
) : DurationSource {
    override suspend fun P1(
        timeline: Velocity,
        slot: Velocity,
    ): Velocity =
        if (b) {
            // Returns the part of slot the fling did not use; a locked a consumes nothing, so all
            // of slot comes back.
            slot - if (!a.isLocked) a.awaitFling(slot) else Velocity(0L)
        } else {
            Velocity(0L)
        }

    override fun w0(min: Int, max: Long, offset: Long): Long =
        if (b && !a.pool.isNotEmpty()) {
            a.toPixels(
                a.toDelta(
                    a.pool.toDelta(
                        a.toDelta(
                            a.toVelocity(offset))))
        ) } else 0
}
