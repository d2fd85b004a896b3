/*
 * Press callback that copies the press coordinates onto the dial node for later selection updates.
 */
package com

class ClockDialTapPressLambda(
    val node: ClockDialNode,
) : suspend (PressScope, PointOffset) -> Unit {

    override suspend fun invoke(scope: PressScope, offset: PointOffset) {
        node.pointerX = offset.x
        node.pointerY = offset.y
    }
}
