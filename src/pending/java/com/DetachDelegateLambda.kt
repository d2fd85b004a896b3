/*
 * Traversal callback that, for each attached node, clears its nodeDelegate's subtree and then
 * drops both delegate references. It skips the subtrees of detached nodes.
 */
package com

class DetachDelegateLambda(private val event: DragEventWrapper) :
    (DelegatingModifierNode) -> TraversalResult {
    override fun invoke(node: DelegatingModifierNode): TraversalResult {
        if (!node.node.isAttached) {
            return TraversalResult.SkipSubtreeAndContinueTraversal
        }
        node.nodeDelegate?.traverseSubtree(event)
        node.nodeDelegate = null
        node.siblingDelegate = null
        return TraversalResult.ContinueTraversal
    }
}
