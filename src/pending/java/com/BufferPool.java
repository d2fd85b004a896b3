/*
 * Keeps a striped, lock-free free list of byte segments so they can be reused instead of
 * reallocated. Each thread picks a stripe from its id; recycle pushes a segment onto that stripe's
 * list and obtain pops from it. A stripe is claimed by swapping in the EMPTY marker and released
 * by setting a list head back, so a call that finds the marker allocates or drops instead of
 * waiting.
 */
package com;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class BufferPool {

    // Marks a stripe as in use while it is being updated
    @NotNull
    public static final BufferSegment EMPTY = new BufferSegment(new byte[0], 0, 0, false, false);
    public static final int stripeCount;

    @NotNull
    public static final AtomicReference<BufferSegment>[] pool;

    static {
        // Rounds twice the processor count minus one down to a power of two; with 4 processors,
        // highestOneBit(7) gives 4 stripes.
        int iHighestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        stripeCount = iHighestOneBit;
        AtomicReference<BufferSegment>[] atomicReferenceArr = new AtomicReference[iHighestOneBit];
        for (int i = 0; i < iHighestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        pool = atomicReferenceArr;
    }

    public static final void recycle(@NotNull BufferSegment head) {
        // Only a detached segment can be pooled, since its next link is reused for the free list.
        if (head.next != null || head.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (head.shared) {
            return;
        }
        // The mask works because stripeCount is a power of two; thread id 13 with 4 stripes picks
        // stripe 1.
        AtomicReference<BufferSegment> atomicReference = pool[(int) (Thread.currentThread().getId() & (stripeCount - 1))];
        BufferSegment lockMarker = EMPTY;
        BufferSegment andSet = atomicReference.getAndSet(lockMarker);
        // Another call holds this stripe, so the segment is dropped rather than waiting.
        if (andSet == lockMarker) {
            return;
        }
        // The head's limit stores the byte total of its list, so the fill level is read without
        // walking the list.
        int far = andSet != null ? andSet.limit : 0;
        // Each push adds 8192, so eight segments reach 65536 and the list counts as full; the old
        // head is restored and the segment dropped.
        if (far >= 65536) {
            atomicReference.set(andSet);
        } else {
            head.next = andSet;
            head.pos = 0;
            head.limit = far + 8192;
            atomicReference.set(head);
        }
    }

    @NotNull
    public static final BufferSegment obtain() {
        AtomicReference<BufferSegment> atomicReference = pool[(int) (Thread.currentThread().getId() & (stripeCount - 1))];
        BufferSegment lockMarker = EMPTY;
        BufferSegment andSet = atomicReference.getAndSet(lockMarker);
        // The stripe is busy in another call, so a fresh segment is allocated.
        if (andSet == lockMarker) {
            return new BufferSegment();
        }
        // An empty stripe is released with null before a fresh segment is allocated.
        if (andSet == null) {
            atomicReference.set(null);
            return new BufferSegment();
        }
        // Pops the head and releases the stripe with the next segment; next and limit are cleared
        // before the segment is handed out.
        atomicReference.set(andSet.next);
        andSet.next = null;
        andSet.limit = 0;
        return andSet;
    }
}
