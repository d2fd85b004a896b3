/*
 * Suspends while the node's scrolling logic performs a semantics scroll by the stored x and y
 * offset.
 */
package com

import androidx.compose.foundation.gestures.semanticsScrollBy
import androidx.compose.ui.geometry.Offset

internal class ScrollSemanticsActionCoroutine(
    private val node: ScrollableNode,
    private val offsetX: Float,
    private val offsetY: Float,
) {
    suspend fun run() {
        node.scrollingLogic.semanticsScrollBy(Offset(offsetX, offsetY))
    }
}
