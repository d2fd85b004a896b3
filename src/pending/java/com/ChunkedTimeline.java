/*
 * Stores CacheEntry segments, each with a start, an end and items, in a list kept ordered by start
 * time, and answers time queries against it. add inserts a segment and reports whether it is
 * active at a given time. getEntries gathers the items of every segment active at a time, ordered
 * by ORDER. getStart and getEnd give the nearest boundaries before and after a time at which the
 * active set changes, and removeUntil drops segments that have ended. The queries rely on the
 * ordering to stop at the first segment that starts after the queried time.
 */
package com;

import java.util.ArrayList;

public final class ChunkedTimeline implements TimedCache {

    /**
     * Combines two comparators, each built from a sort key and an ordering, to order the segments
     * that getEntries returns.
     */
    public static final ComparatorPair ORDER;
    public final ArrayList segments = new ArrayList();

    static {
        PrimaryOrdering primaryOrdering = PrimaryOrdering.INSTANCE;
        ComparatorOnResultOf primary = new ComparatorOnResultOf(new PrimarySortKey(), primaryOrdering);
        SecondaryOrdering secondaryOrdering = SecondaryOrdering.INSTANCE;
        ComparatorOnResultOf secondary = new ComparatorOnResultOf(new SecondarySortKey(), secondaryOrdering);
        ORDER = new ComparatorPair(primary, secondary);
    }

    public ChunkedTimeline() {
    }

    @Override
    public final void clear() {
        this.segments.clear();
    }

    @Override
    public final boolean add(CacheEntry vd, long j) {
        long j2 = vd.start;
        // A start or duration equal to -9223372036854775807L is rejected, since the queries use
        // that value as their unset marker.
        MathUtils.checkArgument(j2 != -9223372036854775807L);
        MathUtils.checkArgument(vd.durationUs != -9223372036854775807L);
        // The segment counts as active when start ≤ j < end.
        boolean z = j2 <= j && j < vd.end;
        ArrayList arrayList = this.segments;
        // Keep the segments sorted by start time
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (j2 >= ((CacheEntry) arrayList.get(size)).start) {
                arrayList.add(size + 1, vd);
                return z;
            }
        }
        arrayList.add(0, vd);
        return z;
    }

    @Override
    public final long getEnd(long j) {
        long j2 = -9223372036854775807L;
        for (int i = 0; i < this.segments.size(); i++) {
            long j3 = ((CacheEntry) this.segments.get(i)).start;
            long j4 = ((CacheEntry) this.segments.get(i)).end;
            // Segments that both start and end at or before j fall through and add nothing.
            if (j >= j3) {
                if (j < j4) {
                    if (j2 == -9223372036854775807L) {
                        j2 = j4;
                    } else {
                        j2 = Math.min(j2, j4);
                    }
                }
            } else {
                // The first segment that starts after j caps the result with its start; later ones
                // start even later, so the loop stops. Example: for segments [0,10), [2,6), [8,12)
                // and j = 3, the ends give 10 and then 6, start 8 leaves 6, and the result is 6.
                if (j2 == -9223372036854775807L) {
                    j2 = j3;
                } else {
                    j2 = Math.min(j2, j3);
                }
                break;
            }
        }
        if (j2 != -9223372036854775807L) {
            return j2;
        }
        // With no boundary after j, returns Long.MIN_VALUE, not the unset marker.
        return Long.MIN_VALUE;
    }

    @Override
    public final ImmutableList3<TimedItem> getEntries(long j) {
        ArrayList arrayList = this.segments;
        if (!arrayList.isEmpty() && j >= ((CacheEntry) arrayList.get(0)).start) {
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                CacheEntry vd = (CacheEntry) arrayList.get(i);
                if (j >= vd.start && j < vd.end) {
                    arrayList2.add(vd);
                }
                // Later segments start later still, so none of them can be active.
                if (j < vd.start) {
                    break;
                }
            }
            // Each active segment's items are appended in ORDER order.
            RegularImmutableList sortedEntries = ImmutableList3.sorted(ORDER, arrayList2);
            ImmutableList3.Builder builder = new ImmutableList3.Builder();
            for (int i = 0; i < sortedEntries.length; i++) {
                builder.append(((CacheEntry) sortedEntries.get(i)).items);
            }
            return builder.build();
        }
        ImmutableList3.Shared shared = ImmutableList3.SHARED;
        // An empty list is returned when there are no segments or j comes before the first start.
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final long getStart(long j) {
        ArrayList arrayList = this.segments;
        if (!arrayList.isEmpty() && j >= ((CacheEntry) arrayList.get(0)).start) {
            long j2 = ((CacheEntry) arrayList.get(0)).start;
            for (int i = 0; i < arrayList.size(); i++) {
                long j3 = ((CacheEntry) arrayList.get(i)).start;
                long j4 = ((CacheEntry) arrayList.get(i)).end;
                // Takes the latest end or start at or before j. Example: for segments [0,10),
                // [2,6), [8,12) and j = 9, the start 0 gives 0, the end 6 gives 6, the start 8
                // gives 8, and the result is 8.
                if (j4 <= j) {
                    j2 = Math.max(j2, j4);
                } else if (j3 > j) {
                    return j2;
                } else {
                    j2 = Math.max(j2, j3);
                }
            }
            return j2;
        }
        // Returns the unset marker when there are no segments or j comes before the first start.
        return -9223372036854775807L;
    }

    @Override
    public final void removeUntil(long j) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.segments;
            if (i < arrayList.size()) {
                long j2 = ((CacheEntry) arrayList.get(i)).start;
                // Removes a segment only when j is past both its start and its end, so a segment
                // ending exactly at j stays.
                if (j <= j2 || j <= ((CacheEntry) arrayList.get(i)).end) {
                    if (j < j2) {
                        return;
                    }
                } else {
                    arrayList.remove(i);
                    // Steps back so that the element shifted into index i is checked next.
                    i--;
                }
                i++;
            } else {
                return;
            }
        }
    }
}
