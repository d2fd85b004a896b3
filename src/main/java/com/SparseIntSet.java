/*
 * Fixed ten-slot int store; the bitmask records which slots have been written, so an unset slot is
 * told apart from one holding zero.
 */
package com;

public final class SparseIntSet {
   public int bitmask;
   public final int[] values = new int[10];

   public final boolean isSet(int index) {
      if ((1 << index & this.bitmask) != 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Indexes of 10 or more are ignored; set(3, 7) turns on bit 8 (1 << 3) and stores 7 in slot 3.
    */
   public final void set(int index, int value) {
      int[] values = this.values;
      if (index >= values.length) {
         return;
      } else {
         this.bitmask = 1 << index | this.bitmask;
         values[index] = value;
      }
   }
}
