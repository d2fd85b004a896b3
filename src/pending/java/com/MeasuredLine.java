/*
 * Wraps a MeasureResult together with the measured line's items and spacing, forwarding width,
 * height, line values, the placement callback and placeContent to that result. copyWithOffset is
 * the one method that computes anything: it tries to shift every item by a delta without measuring
 * again. When the shift fits the line's spacing and bounds, it returns a new instance over the
 * same item lists; otherwise it returns null and changes nothing.
 */
package com;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MeasuredLine implements LineLayoutInfo, MeasureResult {
   public final List<LineItem> placeables;
   public final int mainAxisSize;
   public final int crossAxisSize;
   public final int mainAxisLayoutSize;
   public final LineOrientation orientation;
   public final int startSpacing;
   public final int endSpacing;
   public final int lineStart;
   public final LineItem firstItem;
   public final LineItem lastItem;
   public final float lineSpacing;
   public final int itemCount;
   public final boolean reverseLayout;
   public final DirectionMode layoutDirection;
   public final MeasureResult measureResult;
   public final boolean wrapped;
   public final List<LineItem> before;
   public final List<LineItem> after;
   public final kotlinx.coroutines.CoroutineScope keys;

   public MeasuredLine(
           @NotNull List placeables,
           int mainAxisSize,
           int crossAxisSize,
           int mainAxisLayoutSize,
           @NotNull LineOrientation orientation,
           int startSpacing,
           int endSpacing,
           int lineStart,
           LineItem firstItem,
           LineItem lastItem,
           float lineSpacing,
           int itemCount,
           boolean reverseLayout,
           @NotNull DirectionMode layoutDirection,
           @NotNull MeasureResult measureResult,
           boolean wrapped,
           @NotNull List before,
           @NotNull List after,
           @NotNull kotlinx.coroutines.CoroutineScope keys
   ) {
      this.placeables = placeables;
      this.mainAxisSize = mainAxisSize;
      this.crossAxisSize = crossAxisSize;
      this.mainAxisLayoutSize = mainAxisLayoutSize;
      this.orientation = orientation;
      this.startSpacing = startSpacing;
      this.endSpacing = endSpacing;
      this.lineStart = lineStart;
      this.firstItem = firstItem;
      this.lastItem = lastItem;
      this.lineSpacing = lineSpacing;
      this.itemCount = itemCount;
      this.reverseLayout = reverseLayout;
      this.layoutDirection = layoutDirection;
      this.measureResult = measureResult;
      this.wrapped = wrapped;
      this.before = before;
      this.after = after;
      this.keys = keys;
   }

   // Width in the upper 32 bits, height in the lower 32 bits.
   @Override
   public long getPackedSize() {
      MeasureResult result = this.measureResult;
      // Example: width 300 and height 200 pack to 0x0000012C000000C8. The mask keeps a negative
      // height from filling the upper 32 bits.
      return (long)result.getWidth() << 32 | (long)result.getHeight() & 4294967295L;
   }

   @Override
   public int getMainAxisSize() {
      // Returns mainAxisLayoutSize, not the mainAxisSize field.
      return this.mainAxisLayoutSize;
   }

   @Override
   @NotNull
   public LineOrientation getOrientation() {
      return this.orientation;
   }

   @Override
   public int getStartSpacingNegated() {
      return -this.startSpacing;
   }

   @Override
   public boolean isInverted() {
      // Fixed false for every instance, whatever reverseLayout holds.
      return false;
   }

   /**
    * Reports the mainAxisSize field; the lineStart field is not what this returns.
    */
   @Override
   public int getLineStart() {
      return this.mainAxisSize;
   }

   @Override
   @NotNull
   public List<LineItem> getItems() {
      return this.placeables;
   }

   @Override
   public void placeContent() {
      this.measureResult.placeContent();
   }

   @Override
   public int getWidth() {
      return this.measureResult.getWidth();
   }

   @Override
   public int getHeight() {
      return this.measureResult.getHeight();
   }

   @Override
   @NotNull
   public Map<LineKey, Integer> getLineValues() {
      return this.measureResult.getLineValues();
   }

   @Override
   public Function1<PlacementContext, Unit> getPlacementCallback() {
      return this.measureResult.getPlacementCallback();
   }

   /**
    * Builds a line with horizontal orientation, no first or last item, zero spacing and item
    * count, not reversed or wrapped, and empty before and after lists. Because firstItem is null,
    * copyWithOffset on such an instance always returns null.
    */
   public MeasuredLine(
           EmptyList items,
           int mainAxisSize,
           int crossAxisSize,
           int mainAxisLayoutSize,
           int startSpacing,
           int endSpacing,
           int lineStart,
           DirectionMode layoutDirection,
           MeasureResult measureResult,
           kotlinx.coroutines.CoroutineScope keys
   ) {
      this(
         items, mainAxisSize, crossAxisSize, mainAxisLayoutSize, LineOrientation.Horizontal, startSpacing, endSpacing, lineStart,
         (LineItem)null, (LineItem)null, 0.0F, 0, false, layoutDirection, measureResult, false, (List)EmptyList.INSTANCE, (List)EmptyList.INSTANCE, keys
      );
   }

   @Override
   public int getCrossAxisSize() {
      return this.crossAxisSize;
   }

   @Override
   @NotNull
   public DirectionMode getLayoutDirection() {
      return this.layoutDirection;
   }

   public final MeasuredLine copyWithOffset(int delta) {
      int totalSize = this.mainAxisSize + this.crossAxisSize;
      boolean wrapped = this.wrapped;
      List<LineItem> list = this.placeables;
      if (!wrapped && !list.isEmpty() && this.firstItem != null) {
         int count = this.itemCount;
         // remaining must fall in [0, totalSize): with totalSize 120 and itemCount 50, a delta of
         // 10 gives 40 and passes, while a delta of 60 gives -10 and returns null.
         int remaining = count - delta;
         if (remaining >= 0 && remaining < totalSize) {
            float fraction;
            if (totalSize != 0) {
               fraction = (float)delta / (float)totalSize;
            } else {
               fraction = 0.0F;
            }

            // The shifted spacing must stay strictly between -0.5 and 0.5. Example: lineSpacing
            // 0.3 with delta 10 over 120 gives about 0.217, which passes; exactly 0.5 or -0.5
            // fails.
            float newSpacing = this.lineSpacing - fraction;
            LineItem last = this.lastItem;
            if (last == null) {
               return null;
            }

            if (!(newSpacing >= 0.5F) && !(newSpacing <= -0.5F)) {
               LineItem firstInList = (LineItem)CollectionsKt.J(list);
               LineItem lastInList = (LineItem)CollectionsKt.O(list);
               int endSpacing = this.endSpacing;
               int startSpacing = this.startSpacing;
               int room;
               boolean fits;
               // Worked example with startSpacing 30, endSpacing 40, firstInList.offset 5,
               // lastInList.offset 25 and totalSize 120: delta 10 gives room min(25, 15) = 15 and
               // fits, and delta -10 gives min(95, 105) = 95 and fits. The comparison is strict,
               // so a delta equal to room fails.
               if (delta < 0) {
                  room = Math.min(firstInList.offset + totalSize - startSpacing, lastInList.offset + totalSize - endSpacing);
                  fits = room > -delta;
               } else {
                  room = Math.min(startSpacing - firstInList.offset, endSpacing - lastInList.offset);
                  fits = room > delta;
               }

               if (!fits) {
                  return null;
               }

               // Offsets change only after every check has passed, so each null return above
               // leaves the items untouched. applyOffset acts on the shared items, so this
               // instance's lists show the shift too.
               int size = list.size();

               for(int index = 0; index < size; ++index) {
                  list.get(index).applyOffset(delta);
               }

               list = this.before;
               size = list.size();

               for(int index = 0; index < size; ++index) {
                  list.get(index).applyOffset(delta);
               }

               list = this.after;
               size = list.size();

               for(int index = 0; index < size; ++index) {
                  list.get(index).applyOffset(delta);
               }

               boolean reverse = this.reverseLayout;
               boolean scrolled = false;
               // scrolled becomes the copy's reverseLayout, so a positive delta or an already set
               // flag keeps it true in this copy and in every copy made from it.
               if (reverse || delta > 0) {
                  scrolled = true;
               }

               // The copy takes remaining as itemCount and newSpacing as lineSpacing; every other
               // value, including the three lists, is shared.
               return new MeasuredLine(
                  this.placeables, this.mainAxisSize, this.crossAxisSize, this.mainAxisLayoutSize, this.orientation,
                  this.startSpacing, this.endSpacing, this.lineStart, this.firstItem, this.lastItem, newSpacing,
                  remaining, scrolled, this.layoutDirection, this.measureResult, this.wrapped, this.before, this.after, this.keys
               );
            } else {
               return null;
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }
}
