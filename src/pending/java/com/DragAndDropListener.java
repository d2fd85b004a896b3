/*
 * Receives platform drag events for a host view and routes them into a tree of drop targets rooted
 * at rootNode. A drag start walks the tree with a visitor and then notifies every target in
 * dragSourceSet. Later events go to the root, and the set is emptied when the drag ends, so
 * isDropTargetFor membership resets after each drag.
 */
package com;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;
import androidx.compose.ui.platform.AndroidComposeView$h;

import org.jetbrains.annotations.NotNull;

public final class DragAndDropListener implements View.OnDragListener, DropTargetManager {
    @NotNull
    public final SmallArraySet<DropTarget> dragSourceSet = new SmallArraySet<>(0);
    @NotNull
    public final AndroidDragAndDropManager$modifier$1 modifierNode;
    @NotNull
    public final DropTargetNode rootNode = new DropTargetNode(null);

    public DragAndDropListener(@NotNull AndroidComposeView$h host) {
        // The modifier node is built with a reference back to this listener.
        this.modifierNode = new AndroidDragAndDropManager$modifier$1(this);
    }

    @Override
    public final boolean isDropTargetFor(@NotNull DropTargetNode node) {
        return this.dragSourceSet.contains(node);
    }

    @Override
    public final boolean onDrag(@NotNull View view, @NotNull DragEvent dragEvent) {
        DragEventWrapper event = new DragEventWrapper(dragEvent);
        int action = dragEvent.getAction();
        SmallArraySet<DropTarget> targets = this.dragSourceSet;
        DropTargetNode root = this.rootNode;
        // Action codes follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5 entered and 6
        // exited. Only start and drop return a computed result; every other case returns false.
        switch (action) {
            case 1: {
                root.getClass();
                BooleanHolder accepted = new BooleanHolder();
                DragStartVisitor visitor = new DragStartVisitor(event, root, accepted);
                // Children are visited only if the visitor's verdict on the root itself is
                // ContinueTraversal.
                if (visitor.invoke(root) == TraversalDecision.ContinueTraversal) {
                    NodeTraversal.traverseChildren(root, visitor);
                }
                // Read after the walk, so it reflects anything the visitor set; returning it tells
                // the platform whether this view wants the rest of the drag.
                boolean z = accepted.value;
                RemovableIterator iterator = targets.new ElementIterator();
                while (iterator.hasNext()) {
                    ((DropTarget) iterator.next()).onStarted(event);
                }
                return z;
            }
            case 2:
                root.onMoved(event);
                return false;
            case 3:
                return root.onDrop(event);
            case 4:
                // The root hears the end before the set is cleared, so targets are still members
                // during that callback.
                root.onEnded(event);
                targets.clear();
                return false;
            case 5:
                root.onEntered(event);
                return false;
            case 6:
                root.onExited(event);
                return false;
            default:
                return false;
        }
    }
}
