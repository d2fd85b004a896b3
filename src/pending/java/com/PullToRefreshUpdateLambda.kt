/*
 * Calls g2 on the node when its q flag is false, and h2 otherwise.
 */
package com

import androidx.compose.material3.pulltorefresh.PullToRefreshModifierNode

class PullToRefreshUpdateLambda(
    private val node: PullToRefreshModifierNode,
) {
    suspend operator fun invoke() {
        if (!node.q) {
            node.g2()
        } else {
            node.h2()
        }
    }
}
