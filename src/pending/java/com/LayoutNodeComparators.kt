/*
 * Holds one shared, statically exposed comparator for LayoutNodes that puts shallower nodes first.
 */
package com

import androidx.compose.ui.node.LayoutNode

class LayoutNodeComparators {

    companion object {
        // Orders nodes by depth, breaking ties by hash code.
        @JvmField
        val nodeComparator: Comparator<LayoutNode> = object : Comparator<LayoutNode> {
            override fun compare(node1: LayoutNode, node2: LayoutNode): Int {
                val depthDiff = node1.depth.compareTo(node2.depth)
                if (depthDiff != 0) {
                    return depthDiff
                }
                // This returns 0 only when both depth and hash code match. For depths 2 and 3, the
                // result is negative before any hash is read.
                return node1.hashCode().compareTo(node2.hashCode())
            }
        }
    }
}
