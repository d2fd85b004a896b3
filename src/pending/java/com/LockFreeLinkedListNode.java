/*
 * Doubly linked node whose next and prev links are volatile fields changed atomically through
 * static field updaters, so threads can unlink nodes without locks. remove() splices a node out by
 * joining its nearest live neighbours, and retries when either one is removed meanwhile.
 * Subclasses define what removed means through isRemoved.
 */
package com;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeLinkedListNode<N extends LockFreeLinkedListNode<N>> {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class,
            "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class,
            "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeLinkedListNode(LinkedSegment prev) {
        this._prev$volatile = prev;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    /**
     * Returns null both when no successor was ever set and when the link holds the CLOSED marker,
     * so callers cannot tell the two apart.
     */
    public final N getNext() {
        Object next = NEXT_UPDATER.get(this);
        if (next == ListSymbols.CLOSED) {
            return null;
        }
        return (N) next;
    }

    /**
     * A node with no successor is left in place, so the last node is never unlinked here.
     */
    public final void remove() {
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            // Find the closest alive predecessor.
            LockFreeLinkedListNode prev;
            for (prev = (LockFreeLinkedListNode) prevUpdater.get(this); prev != null && prev.isRemoved(); prev = (LockFreeLinkedListNode) prevUpdater.get(prev)) {
            }
            // Find the closest alive successor, stopping at the tail.
            LockFreeLinkedListNode next;
            LockFreeLinkedListNode afterNext;
            for (next = getNext(); next.isRemoved(); next = afterNext) {
                afterNext = next.getNext();
                if (afterNext == null) {
                    break;
                }
            }
            while (true) {
                Object currentPrev = prevUpdater.get(next);
                // A successor's prev link that is already null, as clearPrev leaves it, stays null
                // instead of being pointed back at prev.
                LockFreeLinkedListNode newPrev = (LockFreeLinkedListNode) currentPrev == null ? null : prev;
                do {
                    // On success, the predecessor's forward link is set to the successor to finish
                    // the splice. On failure the link has changed, so the loop rereads it and
                    // retries.
                    if (prevUpdater.compareAndSet(next, currentPrev, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If either neighbour was removed meanwhile, the whole search restarts. A
                        // removed successor that has no next, the tail, is accepted as it is.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == currentPrev);
            }
        }
    }
}
