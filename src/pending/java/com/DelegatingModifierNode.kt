/*
 * A Compose modifier node that routes drag-and-drop events through nested nodes. siblingDelegate
 * is the descendant currently under the drag position, and nodeDelegate is a fallback delegate. As
 * the drag moves, updateDelegate finds the descendant containing the drag point through
 * DragAndDropTargetLambda, attaches the new target and detaches the old one. dispatchEvent prefers
 * that descendant over nodeDelegate. traverseSubtree uses DetachDelegateLambda to clear delegates
 * across attached descendants, and onRemeasured stores the last packed size.
 */
package com

import androidx.compose.ui.Modifier

class DelegatingModifierNode : Modifier.Node(), StatefulSource, DelegateNode, DelegatableNodeMarker {

    val key: ComposeUtils = ComposeUtils.INSTANCE

    override val state: Any get() = key

    var nodeDelegate: DelegateNode? = null

    var siblingDelegate: DelegatingModifierNode? = null

    var packedSize: Long = 0L

    override fun onRemeasured(size: Long) {
        this.packedSize = size
    }

    /**
     * dispatchEvent returns a non-null Boolean, so nodeDelegate is consulted only when
     * siblingDelegate is null.
     */
    override fun dispatchEvent(event: DragEventWrapper): Boolean {
        return siblingDelegate?.dispatchEvent(event)
            ?: nodeDelegate?.dispatchEvent(event)
            ?: false
    }

    override fun traverseSubtree(event: DragEventWrapper) {
        val callback = DetachDelegateLambda(event)
        if (callback(this) == TraversalResult.ContinueTraversal) {
            ModuleParser.traverseDescendants(this, callback)
        }
    }

    override fun attachDelegates(event: DragEventWrapper) {
        // Only one side receives the call: siblingDelegate is used only when nodeDelegate is null.
        nodeDelegate?.attachDelegates(event) ?: siblingDelegate?.attachDelegates(event)
    }

    override fun detachDelegates(event: DragEventWrapper) {
        nodeDelegate?.detachDelegates(event)
        siblingDelegate?.detachDelegates(event)
        // Dropping the reference after detaching makes the next updateDelegate start a fresh
        // search.
        siblingDelegate = null
    }

    override fun traverseAncestors(event: DragEventWrapper) {
        nodeDelegate?.traverseAncestors(event) ?: siblingDelegate?.traverseAncestors(event)
    }

    /**
     * Clears both references without notifying them, unlike detachDelegates.
     */
    override fun W1() {
        nodeDelegate = null
        siblingDelegate = null
    }

    override fun updateDelegate(event: DragEventWrapper) {
        val oldDelegate = siblingDelegate
        // Keep the current child while it still contains the drag position, else search the subtree.
        val newDelegate = if (oldDelegate != null && oldDelegate same event.packDragPosition()) {
            oldDelegate
        } else if (!node.isAttached) {
            null
        } else {
            MutableHolder<StatefulSource?>().also { receiver ->
                ModuleParser.traverseDescendants(this, DragAndDropTargetLambda(receiver, this, event))
            }.value as DelegatingModifierNode?
        }

        // Four cases. Entering a target moves the event from nodeDelegate to the target, and
        // leaving one hands it back. Moving between two targets swaps them, and staying put just
        // updates whichever is active.
        if (newDelegate != null && oldDelegate == null) {
            newDelegate.attachDelegates(event)
            newDelegate.updateDelegate(event)
            nodeDelegate?.detachDelegates(event)
        } else if (newDelegate == null && oldDelegate != null) {
            nodeDelegate?.let {
                it.attachDelegates(event)
                it.updateDelegate(event)
            }
            oldDelegate.detachDelegates(event)
        } else if (newDelegate != oldDelegate) {
            newDelegate?.let {
                it.attachDelegates(event)
                it.updateDelegate(event)
            }
            oldDelegate?.detachDelegates(event)
        } else {
            newDelegate?.updateDelegate(event)
                ?: nodeDelegate?.updateDelegate(event)
        }

        // Stored last so the next call compares against this result.
        siblingDelegate = newDelegate
    }

}
