/*
 * Binds a suspending drag block to an anchored-draggable state and hands it the state's drag scope
 * and the current anchors, which may be null.
 */
package com

import androidx.compose.material3.internal.restartable

class AnchoredDragCollector(
    private val anchoredState: AnchoredDraggableState<Any?>,
    private val anchoredDragBlock:
        suspend (
            OffsetListener, DraggableAnchors<Any?>?
        ) -> Unit
) {

    suspend fun collect() {
        // Restarts the drag block whenever the anchors change
        restartable({ anchoredState.anchors }) { anchors ->
            anchoredDragBlock(anchoredState.dragScope, anchors)
        }
    }
}
