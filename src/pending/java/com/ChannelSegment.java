/*
 * Stores one fixed-size segment of a channel's cells in a single atomic array, with each slot's
 * element paired with a state cell. Segments are linked by id and previous segment through the
 * parent constructor. cancelCell changes a slot's state by compare-and-set, clears its element,
 * and reports the closed slot to the owning channel by its channel-wide number. Several parties
 * share the array, so a state change is retried until it succeeds or the state has already moved
 * on.
 */
package com;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ChannelSegment<E> extends ConcurrentSegment<ChannelSegment<E>> {
    public final ChannelCore<E> channel;
    // Each slot uses two cells: the element at 2*i and the state at 2*i+1
    public final AtomicReferenceArray cells;

    /**
     * The array starts with SEGMENT_SIZE*2 null cells; id, prev and pointers go to the parent
     * unchanged.
     */
    public ChannelSegment(long id, ChannelSegment<E> prev, ChannelCore<E> channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        this.cells = new AtomicReferenceArray(ChannelStates.SEGMENT_SIZE * 2);
    }

    @Override
    public final int segmentSize() {
        return ChannelStates.SEGMENT_SIZE;
    }

    @Override
    public final void cancelCell(int index, @NotNull CoroutineContext context) {
        boolean lastSlot;
        Object occupant;
        int size = ChannelStates.SEGMENT_SIZE;
        // An index of SEGMENT_SIZE or more marks the sender side: with index SEGMENT_SIZE+3,
        // lastSlot is true and slot 3 is used.
        if (index >= size) {
            lastSlot = true;
        } else {
            lastSlot = false;
        }
        if (lastSlot) {
            index -= size;
        }
        int index2 = index * 2;
        this.cells.get(index2);
        while (true) {
            occupant = getCell(index);
            // A waiting party is cancelled by moving the state to the interrupted value for its
            // side; if the compare-and-set loses a race, the loop reads the state again.
            if (occupant instanceof SuspendedWaiter || (occupant instanceof BufferedWaiter)) {
                if (!casCell(index, occupant, lastSlot ? ChannelStates.INTERRUPTED_SEND : ChannelStates.INTERRUPTED_RECEIVE)) {
                    continue;
                }
                setElement(index, (Object) null);
                // The channel is told about the cell only when lastSlot is false; onSlotCleaned
                // runs in both cases.
                onSlotClosed(index, !lastSlot);
                return;
            } else if (occupant != ChannelStates.INTERRUPTED_SEND && occupant != ChannelStates.INTERRUPTED_RECEIVE) {
                if (occupant == ChannelStates.RESUMING_BY_BUFFER || occupant == ChannelStates.RESUMING_BY_RECEIVER) {
                    // Another party is resuming this cell; retry
                    continue;
                }
                // These terminal states need no work; any state not listed here is rejected with
                // an exception.
                if (!(occupant == ChannelStates.POISONED || occupant == ChannelStates.DONE_RECEIVING || occupant == ChannelStates.CLOSED)) {
                    throw new IllegalStateException(("unexpected state: " + occupant).toString());
                }
                return;
            } else {
                // If the cell is already interrupted, only the stored element is dropped and the
                // channel is not told again.
                setElement(index, (Object) null);
                return;
            }
        }
    }

    /**
     * Returns true once the state cell is swapped, and false as soon as it holds something other
     * than expected, leaving it unchanged.
     */
    public final boolean casCell(int index, Object expected, Object value) {
        while (!this.cells.compareAndSet((index * 2) + 1, expected, value)) {
            if (this.cells.get((index * 2) + 1) != expected) {
                return false;
            }
        }
        return true;
    }

    public final Object getCell(int index) {
        return this.cells.get((index * 2) + 1);
    }

    public final void onSlotClosed(int index, boolean withSender) {
        if (withSender) {
            ChannelCore<E> channel2 = this.channel;
            long globalIndex = this.id;
            // The channel-wide number is SEGMENT_SIZE*id+index, so segment 2, slot 5 reports
            // 2*SEGMENT_SIZE+5.
            channel2.onCellCancelled((((long) ChannelStates.SEGMENT_SIZE) * globalIndex) + ((long) index));
        }
        onSlotCleaned();
    }

    public final void setElement(int index, Object value) {
        this.cells.set(index * 2, value);
    }

    public final void setCellState(int index, Object value) {
        this.cells.set((index * 2) + 1, value);
    }
}
