/*
 * Search callback for updateDelegate. It stores in holder the first descendant that the
 * drag-and-drop manager marks as interested and that contains the drag position, then cancels the
 * traversal.
 */
package com

class DragAndDropTargetLambda(
    private val holder: MutableHolder<StatefulSource?>,
    private val node: DelegatingModifierNode,
    private val event: DragEventWrapper,
) :
    (StatefulSource) -> TraversalResult {

    override fun invoke(sibling: StatefulSource): TraversalResult {
        // Any source that is not a DelegatingModifierNode throws ClassCastException here.
        sibling as DelegatingModifierNode
        return if (ViewModelStateHelper.requireOwner(node).dragAndDropManager.isInterestedTarget(sibling) &&
            sibling same event.packDragPosition()
        ) {
            holder.value = sibling
            TraversalResult.CancelTraversal
        } else {
            TraversalResult.ContinueTraversal
        }
    }
}
