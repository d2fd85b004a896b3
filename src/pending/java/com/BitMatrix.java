/*
 * Two-dimensional grid of bits packed into ints, with rowSize ints per row. get reads one cell,
 * and clone, equals, hashCode and toString all work from the same four fields.
 */
package com;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
   public int width;
   public int height;
   public int rowSize;
   public int[] bits;

   /**
    * Row y starts at int y * rowSize; within the row, x / 32 picks the int and x & 31 picks the
    * bit. For example, x = 37, y = 2 and rowSize = 2 give int 5, bit 5.
    */
   public final boolean get(int x, int y) {
      int offset = y * this.rowSize;
      int index = x / 32 + offset;
      return (this.bits[index] >>> (x & 31) & 1) != 0;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      int width = this.width;
      int height = this.height;
      int rowSize = this.rowSize;
      // The bits array is cloned, so changing the copy's cells does not change this matrix.
      int[] bitsCopy = (int[])this.bits.clone();
      BitMatrix copy = new BitMatrix();
      copy.width = width;
      copy.height = height;
      copy.rowSize = rowSize;
      copy.bits = bitsCopy;
      return copy;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof BitMatrix)) {
         return false;
      } else {
         BitMatrix matrix = (BitMatrix)other;
         // Two matrices match when their dimensions, row stride and every packed int are the same.
         if (this.width == matrix.width && this.height == matrix.height && this.rowSize == matrix.rowSize && Arrays.equals(this.bits, matrix.bits)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int width = this.width;
      // Built from the same fields that equals compares, so equal matrices get equal hashes.
      int result = ((HashCombiner.combine(width, 31, width, 31) + this.height) * 31 + this.rowSize) * 31;
      return Arrays.hashCode(this.bits) + result;
   }

   @Override
   public final String toString() {
      int height = this.height;
      int width = this.width;
      StringBuilder builder = new StringBuilder((width + 1) * height);

      // Rows are printed top to bottom, each cell as "X " when set or two spaces when clear, with
      // a newline after each row.
      for (int y = 0; y < height; ++y) {
         for (int x = 0; x < width; ++x) {
            String cell;
            if (this.get(x, y)) {
               cell = "X ";
            } else {
               cell = "  ";
            }

            builder.append(cell);
         }

         builder.append("\n");
      }

      return builder.toString();
   }
}
