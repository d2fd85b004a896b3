/*
 * Iterates an arithmetic int progression from first towards last by step, with last as the final
 * element. hasNext is decided once in the constructor. nextInt clears it when it returns the value
 * equal to last, so iteration ends on reaching last exactly.
 */
package com;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends PrimitiveIntIterator {
    public final int step;
    public boolean hasNext;
    public int next;
    public final int last;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // With first 1, last 7 and step 3, the values are 1, 4 and 7. With step -1, first 2 and
        // last 5 are empty.
        this.hasNext = step > 0 ? first <= last : first >= last;
        // For an empty range, next is last, so the first nextInt takes the equality branch and
        // throws NoSuchElementException.
        this.next = !this.hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        if (i == this.last) {
            if (this.hasNext) {
                this.hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
