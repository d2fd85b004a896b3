/*
 * Holds an anchor and offset and animates the handler to them when run.
 */
package com

private class BottomSheetAnchorChangeCoroutine(
    private val handler: BottomIconHolder,
    private val anchor: ZoneKey,
    private val offset: Float,
){

    suspend fun run() = handler.animateAnchor(anchor, offset)

}
