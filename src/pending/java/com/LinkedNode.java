/*
 * Base type for tree nodes kept as doubly linked child lists, where each node knows its parent,
 * its first and last child, and its two neighbors. addChild and unlink keep these links consistent
 * with each other.
 */
package com;

public abstract class LinkedNode {

    public LinkedNode parent = null;
    public LinkedNode firstChild = null;
    public LinkedNode lastChild = null;
    public LinkedNode previous = null;
    public LinkedNode next = null;

    public final void addChild(LinkedNode child) {
        // Unlinking first means a node that already has a parent is moved to the end of this list
        // instead of being linked twice.
        child.unlink();
        child.setParent(this);
        LinkedNode last = this.lastChild;
        if (last != null) {
            last.next = child;
            child.previous = last;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }

    public abstract void accept(NodeRenderer renderer);

    public LinkedNode getParent() {
        return this.parent;
    }

    public void setParent(LinkedNode parent) {
        this.parent = parent;
    }

    public String describe() {
        return "";
    }

    /**
     * Splices this node out. For children A, B, C, unlinking B sets A.next to C and C.previous to
     * A, while unlinking A sets the parent's firstChild to B.
     */
    public final void unlink() {
        LinkedNode prev = this.previous;
        if (prev != null) {
            prev.next = this.next;
        } else {
            LinkedNode parentNode = this.parent;
            if (parentNode != null) {
                parentNode.firstChild = this.next;
            }
        }
        LinkedNode following = this.next;
        if (following != null) {
            following.previous = prev;
        } else {
            LinkedNode parentNode = this.parent;
            if (parentNode != null) {
                parentNode.lastChild = prev;
            }
        }
        // Clearing the node's own links leaves it ready to be added elsewhere.
        this.parent = null;
        this.next = null;
        this.previous = null;
    }

    @Override
    public final String toString() {
        // With the default describe this prints, for example, "Foo{}".
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
