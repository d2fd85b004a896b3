package com

import kotlin.math.atan2

class ClockDialDragSuspendBlock(
    @JvmField val clockState: ClockDialNode,
    @JvmField val pointerOffset: Long
) {
    suspend operator fun invoke(coroutineContext: LaunchScope) {
        // Each drag delta is added, so the pointer position accumulates across calls.
        clockState.pointerX += packedX(pointerOffset)
        clockState.pointerY += packedY(pointerOffset)
        val animator = clockState.tapInputNode
        val center = clockState.center
        // the center is packed as two ints: x in the high half, y in the low half
        val dx = clockState.pointerX - (center shr 32).toInt()
        val dialOffset = DialMetrics.offset
        // Subtracting a quarter turn moves the zero angle; negative results are wrapped, so -0.5
        // becomes about 5.78 and the angle stays in [0, 2π).
        val angle = atan2(clockState.pointerY - (center and 0xffffffffL).toInt(), dx) - 1.5707964f
        val normalizedAngle = if (angle < 0.0f) angle + 6.2831855f else angle
        animator.mutex.mutate(MutationPriority.UserInput, AngleSnapBlock(animator, normalizedAngle, false, null))
    }
}
