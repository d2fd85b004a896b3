/*
 * Indexes a list of segments by their start key. Each record gives the segment's position in the
 * list, its running offset and its size. The constructor lays the segments out back to back, so
 * each offset is the sum of the earlier sizes. adjustSize later changes one size and shifts the
 * offsets of the records after it by the difference. A lazy value built from this index is created
 * only when first used.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SegmentIndex {
   public int cursor;
   @NotNull
   public final ArrayList segments;
   public final int startIndex;
   @NotNull
   public final ArrayList positions;
   @NotNull
   public final SparseArray2<SegmentRecord> offsetIndex;
   @NotNull
   public final Lazy lazyIndex;

   public SegmentIndex(int startIndex, @NotNull ArrayList segments) {
      this.segments = segments;
      this.startIndex = startIndex;
      if (startIndex < 0) {
         Require.require("Invalid start index");
      }

      this.positions = new ArrayList<>();
      SparseArray2<SegmentRecord> records = new SparseArray2<>();
      int offset = 0;

      // Offsets accumulate in list order. For example, sizes 10, 20 and 30 give offsets 0, 10 and
      // 30.
      for (int index = 0; index < this.segments.size(); ++index) {
         SegmentInput segment = (SegmentInput) this.segments.get(index);
         int start = segment.start;
         int size = segment.size;
         records.put(start, new SegmentRecord(index, offset, size));
         offset += size;
      }

      this.offsetIndex = records;
      this.lazyIndex = LazyFactory.createLazy(new SegmentIndexInitializer(this));
   }

   /**
    * Returns false when no record exists for the key. Otherwise it stores the new size and returns
    * true, and when the size changed it also shifts the other offsets.
    */
   public final boolean adjustSize(int key, int newSize) {
      SparseMapBase map = this.offsetIndex;
      SegmentRecord record = (SegmentRecord) map.get(key);
      if (record == null) {
         return false;
      } else {
         int offset = record.offset;
         // For example, the record at offset 10 with size 20 resized to 25 gives a delta of 5, so
         // the record at offset 30 moves to 35.
         int delta = newSize - record.size;
         record.size = newSize;
         if (delta == 0) {
            return true;
         } else {
            // Walks the map's backing arrays directly. Each long in keys holds one marker byte for
            // each of eight slots, and the record for slot s of group g is at values[g*8+s].
            Object[] values = map.values;
            long[] keys = map.keys;
            int lastGroup = keys.length - 2;
            if (lastGroup >= 0) {
               int group = 0;

               while (true) {
                  long word = keys[group];
                  // Skip groups whose control bytes are all empty or deleted
                  if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                     // For groups before lastGroup the shift yields 0, giving 8 slots. At
                     // lastGroup it yields 1, giving 7 slots.
                     int slotCount = 8 - (~(group - lastGroup) >>> 31);

                     for (int slot = 0; slot < slotCount; ++slot) {
                        // A low byte under 128 marks a filled slot. The word is shifted right one
                        // byte per slot, so each slot's marker takes its turn as the low byte.
                        if ((255L & word) < 128L) {
                           SegmentRecord other = (SegmentRecord) values[(group << 3) + slot];
                           // Records at or after the changed offset move, but the changed record
                           // itself does not. A record sharing its offset also moves.
                           if (other.offset >= offset && !other.equals(record)) {
                              int shifted = other.offset + delta;
                              // A shift that would make an offset negative is skipped, and that
                              // offset stays as it was.
                              if (shifted >= 0) {
                                 other.offset = shifted;
                              }
                           }
                        }

                        word >>= 8;
                     }

                     // Only the last group has fewer than 8 slots, so the scan ends there.
                     if (slotCount != 8) {
                        return true;
                     }
                  }

                  if (group == lastGroup) {
                     return true;
                  }

                  ++group;
               }
            }

            return true;
         }
      }
   }
}
