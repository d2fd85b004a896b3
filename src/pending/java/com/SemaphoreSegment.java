/*
 * One segment of a linked segment structure, holding SEGMENT_SIZE slots in an atomic array.
 * cleanSlot writes the CANCELLED marker into the given slot and then calls onCleaned on the base
 * class. toString identifies a segment by its id and hash code.
 */
package com;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class SemaphoreSegment extends SegmentBase<SemaphoreSegment> {
    /**
     * Every slot starts null, and the array length matches what maxSlots reports.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override // com.SegmentBase
    public final int maxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override // com.SegmentBase
    public final void cleanSlot(int i, @NotNull CoroutineContext coroutineContext) {
        BracketedString bracketedString = SemaphoreConstants.CANCELLED;
        this.slots.set(i, bracketedString);
        onCleaned();
    }

    @Override
    @NotNull
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
