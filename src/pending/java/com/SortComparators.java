/*
 * A Comparator whose kind selects one of three orderings. Kind 0 orders semantics nodes by
 * bounding box: right edge descending, then top ascending, then bottom ascending, then left
 * descending. Kinds 1 and 2 pass their arguments swapped to NullableLongComparator, which sorts
 * candle timestamps and position sort keys in descending order.
 */
package com;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class SortComparators implements Comparator {
    @NotNull
    public static final SortComparators SEMANTICS_ORDER = new SortComparators(0);
    public final int kind;

    public SortComparators(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SemanticsNode semanticsNode = (SemanticsNode) obj;
                SemanticsNode semanticsNode2 = (SemanticsNode) obj2;
                BoundingBox h = semanticsNode.h();
                BoundingBox h2 = semanticsNode2.h();
                // Comparing h2 before h reverses the order; e.g. right edges 100 and 40 put the
                // 100 node first.
                int compare = Float.compare(h2.right, h.right);
                if (compare == 0) {
                    compare = Float.compare(h.top, h2.top);
                    if (compare == 0) {
                        compare = Float.compare(h.bottom, h2.bottom);
                        if (compare == 0) {
                            compare = Float.compare(h2.left, h.left);
                        }
                    }
                }
                return compare;
            case 1:
                return NullableLongComparator.compareValues(((CandleChartHistoryQuote) obj2).timestamp, ((CandleChartHistoryQuote) obj).timestamp);
            default:
                return NullableLongComparator.compareValues(((TabBarUiState.PositionData) obj2).sortKey, ((TabBarUiState.PositionData) obj).sortKey);
        }
    }
}
