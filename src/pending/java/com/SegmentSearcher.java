/*
 * A shared searcher with two lookups. findSegment scans a segment list from the front and returns
 * a one-element list with the last value not above start, or the shared empty list. computeOffset
 * takes the first positioned item whose index differs from the given one and reads one half of its
 * packed offset. It then clamps the given offset to at least -limit and, when there is such an
 * item, to at most that half minus position.
 */
package com;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface SegmentSearcher {

    int computeOffset(@NotNull ArrayList list, int index, int position, int offset, int limit);

    @NotNull
    MutableIndexList findSegment(int start, int end, @NotNull IndexList segments);

    public static final class Searcher {
        @NotNull
        public static final SegmentSearcher INSTANCE = new SegmentSearcher() {
            @Override
            public final MutableIndexList findSegment(int start, int end, IndexList segments) {
                // An end before start yields the empty list, as does an empty segment list.
                if (end - start >= 0) {
                    int b = segments.size;
                    if (b != 0) {
                        kotlin.ranges.c range = kotlin.ranges.f.j(0, b);
                        int first = range.a;
                        int last = range.b;
                        int found = -1;
                        // keep the last segment value that does not exceed start
                        if (first <= last) {
                            // The scan expects rising values: it stops at the first value greater
                            // than start, e.g. segments [0, 10, 20] with start 15 yield 10.
                            for (; segments.get(first) <= start; first++) {
                                found = segments.get(first);
                                if (first == last) break;
                            }
                        }
                        // -1 means no value was at or below start, e.g. start 5 with segments [10,
                        // 20], and the shared empty list is returned.
                        if (found == -1) {
                            return IndexLists.EMPTY;
                        }
                        MutableIndexList empty = IndexLists.EMPTY;
                        MutableIndexList result = new MutableIndexList(1);
                        result.add(found);
                        return result;
                    }
                }
                return IndexLists.EMPTY;
            }

            @Override
            public final int computeOffset(ArrayList list, int index, int position, int offset, int limit) {
                int size = list.size();
                int itemIndex = 0;
                Object item;
                while (true) {
                    // Running off the end leaves item null, which later means no upper bound from
                    // an item.
                    if (itemIndex >= size) {
                        item = null;
                        break;
                    }
                    item = list.get(itemIndex);
                    // The loop skips items whose index equals the given index and stops at the
                    // first that differs.
                    if (((PositionedItem) item).getIndex() != index) {
                        break;
                    }
                    itemIndex++;
                }
                PositionedItem positioned = (PositionedItem) item;
                int value;
                if (positioned != null) {
                    long m = positioned.getOffset(0);
                    // Vertical items take the low 32 bits of the packed offset and others the high
                    // 32 bits, e.g. 0x0000000500000007 gives 7 when vertical and 5 otherwise.
                    value = (int) (positioned.isVertical() ? m & 0xffffffffL : m >> 32);
                } else {
                    value = Integer.MIN_VALUE;
                }
                int result;
                // Integer.MIN_VALUE marks an unset offset, which becomes -limit; any other offset
                // is raised to at least -limit.
                if (offset == Integer.MIN_VALUE) {
                    result = -limit;
                } else {
                    result = Math.max(-limit, offset);
                }
                if (value != Integer.MIN_VALUE) {
                    // With an item, the result is also capped at value minus position, e.g. offset
                    // 50, limit 100, value 30, position 10 gives min(50, 20) = 20.
                    return Math.min(result, value - position);
                }
                return result;
            }
        };
    }
}
