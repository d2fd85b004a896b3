/*
 * Iterates a long arithmetic progression from start toward end by a positive or negative step,
 * including end when a step lands on it; with start 10, end 1 and step -3 it gives 10, 7, 4, 1.
 */
package com;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends LongIteratorBase {

   public boolean hasNextValue;

   public long next;

   public final long end;

   public final long step;

   public LongRangeIterator(long start, long end, long step) {
      this.step = step;
      this.end = end;
      boolean hasElements;
      // An empty range, such as start 5, end 1, step 1, starts with hasNextValue false and next
      // set to end.
      if (step > 0L) {
         hasElements = start <= end;
      } else {
         hasElements = start >= end;
      }

      long first;
      this.hasNextValue = hasElements;
      if (!hasElements) {
         first = end;
      } else {
         first = start;
      }

      this.next = first;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNextValue;
   }

   @Override
   public final long nextLong() {
      long value = this.next;
      // Stops when next lands on end or another step would pass it; with start 0, end 10, step 2
      // that gives 0, 2, 4, 6, 8, 10.
      if (value == this.end || (this.step > 0L
            ? Long.compareUnsigned(this.end - value, this.step) < 0
            : Long.compareUnsigned(value - this.end, -this.step) < 0)) {
         // Returning the last value clears the flag and leaves next unchanged, so any later call
         // meets the same test and throws. The unsigned comparison keeps a gap wider than
         // Long.MAX_VALUE from reading as negative.
         if (this.hasNextValue) {
            this.hasNextValue = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = value + this.step;
      }

      return value;
   }
}
