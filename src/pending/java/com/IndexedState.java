/*
 * Keeps an index and an offset in Compose snapshot int state, so that reads inside composition
 * track them. Alongside these it keeps a NearestRangeState that is created from the same starting
 * index and follows the index. update writes the index, then the range, then the offset.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class IndexedState {
   @NotNull
   public final EventFeedbackState currentIndex;
   @NotNull
   public final EventFeedbackState currentOffset;
   @NotNull
   public final NearestRangeState nearestRange;
   public boolean isNotifying;
   public Object pendingValue;

   public IndexedState(int initialIndex, int initialOffset) {
      super();
      this.currentIndex = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialIndex);
      this.currentOffset = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialOffset);
      this.nearestRange = new NearestRangeState(initialIndex, 90, 200);
   }

   public final void update(int index, int offset) {
      // A negative index is only logged; it is still stored. The int is widened to float for the
      // comparison.
      if (!(index >= 0.0F)) {
         Logger.warn("Index should be non-negative");
      }

      ((SnapshotIntState) this.currentIndex).setIntValue(index);
      this.nearestRange.update(index);
      ((SnapshotIntState) this.currentOffset).setIntValue(offset);
   }
}
