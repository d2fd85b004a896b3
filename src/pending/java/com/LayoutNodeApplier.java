/*
 * Applies tree edits to LayoutNode objects: current is the node edits target, pushCurrent saves it
 * on a stack and descends into a new node, and pop restores the saved one. insertAt, move,
 * removeAt and ascend go to the current node, and clear returns to the root. Each pushCurrent
 * needs a matching pop.
 */
package com;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LayoutNodeApplier implements NodeApplier {
    public Object current;
    @NotNull
    public final ArrayList<LayoutNode> stack;
    public final Object root;

    public LayoutNodeApplier(@NotNull LayoutNode root) {
        this.root = root;
        this.stack = new ArrayList<>();
        this.current = root;
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void clear() {
        this.stack.clear();
        // The stack is emptied and current returns to the root before n0 is called on the root.
        this.current = this.root;
        ((LayoutNode) this.root).n0();
    }

    @Override
    public final void insertAt(int i, @NotNull Object obj) {
        LayoutNode node = (LayoutNode) obj;
        ((LayoutNode) this.current).T(i, node);
    }

    @Override
    public final void move(int i, int i2, int i3) {
        ((LayoutNode) this.current).i0(i, i2, i3);
    }

    @Override
    public final void pop() {
        ArrayList<LayoutNode> arrayList = this.stack;
        // On an empty stack remove(-1) throws IndexOutOfBoundsException, so a pop without a
        // matching pushCurrent fails.
        this.current = arrayList.remove(arrayList.size() - 1);
    }

    @Override
    public final void pushCurrent(@NotNull Object obj) {
        ((ArrayList) this.stack).add(this.current);
        this.current = obj;
    }

    @Override
    public final void removeAt(int i, int i2) {
        ((LayoutNode) this.current).o0(i, i2);
    }

    @Override
    public final void invalidate() {
        Owner owner = ((LayoutNode) this.root).m;
        // Nothing happens while the root has no Owner.
        if (owner != null) {
            owner.z();
        }
    }

    @Override
    public final void ascend() {
        ((LayoutNode) this.current).i();
    }

    @Override
    public final void placeholder(int i, @NotNull Object obj) {
        // Only checks the node type; nodes are attached through insertAt
        LayoutNode node = (LayoutNode) obj;
    }
}
