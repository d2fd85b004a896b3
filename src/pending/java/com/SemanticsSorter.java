/*
 * Orders semantics nodes for traversal. collectSortedNodes gathers matching descendants through
 * collectMatching, which stores each traversal group's own sorted children in a lookup keyed by
 * the node's g instead of flattening them. The gathered nodes are grouped into rows of vertically
 * overlapping bounds, each row is sorted with the direction comparator, and the whole list is then
 * sorted by traversal index. Finally, each group node's stored children are spliced in after it.
 */
package com;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNode$c;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SemanticsSorter {
    @NotNull
    public static final Comparator<SemanticsNode>[] semanticsComparators;
    @NotNull
    public static final FloatPropertyComparator traversalIndexComparator;

    static {
        Comparator[] comparators = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            // index 0 is used for right-to-left layouts, index 1 for left-to-right
            Comparator comparator = i == 0 ? RtlBoundsComparator.INSTANCE : LtrBoundsComparator.INSTANCE;
            LayoutNode$c companion = LayoutNode.P;
            Comparator boundsComparator = comparator;
            // Ties on bounds fall back to LayoutNode.S applied to each node's c, and remaining
            // ties fall back to the g values, so the two comparators differ only in their bounds
            // comparator.
            Comparator layoutComparator = new Comparator() {
                {
                    LayoutNode$c innerCompanion = LayoutNode.P;
                }

                @Override
                public final int compare(Object o, Object o1) {
                    int compare = boundsComparator.compare(o, o1);
                    if (compare != 0) {
                        return compare;
                    }
                    return LayoutNode.S.compare(((SemanticsNode) o).c, ((SemanticsNode) o1).c);
                }
            };
            comparators[i] = new Comparator() {
                @Override
                public final int compare(Object o, Object o1) {
                    int compare = layoutComparator.compare(o, o1);
                    if (compare != 0) {
                        return compare;
                    }
                    return Comparisons.compareInts(((SemanticsNode) o).g, ((SemanticsNode) o1).g);
                }
            };
        }
        semanticsComparators = comparators;
        traversalIndexComparator = FloatPropertyComparator.instance;
    }

    public static final void collectMatching(SemanticsNode semanticsNode0, ArrayList arrayList0, ProcessingFunction processingFunction0, NodePredicate nodePredicate, SparseArray2 sparseArray20) {
        boolean z = semanticsNode0.d.l(SemanticsKeys.isTraversalGroup, GroupDefault.INSTANCE).booleanValue();
        // A traversal group is kept even when the predicate rejects it, so its children can be
        // spliced in later. The processing function must still accept it, or its stored children
        // never reach the result.
        if((z || (Boolean) nodePredicate.invoke(semanticsNode0)) && (Boolean) processingFunction0.invoke(semanticsNode0)) {
            arrayList0.add(semanticsNode0);
        }
        if(z) {
            // A group's children are sorted separately as their own unit and stored under its g;
            // returning here keeps them out of the outer list.
            sparseArray20.put(semanticsNode0.g, SemanticsSorter.collectSortedNodes(semanticsNode0, processingFunction0, nodePredicate, SemanticsNode.j(7, semanticsNode0)));
            return;
        }
        List list0 = SemanticsNode.j(7, semanticsNode0);
        int v1 = list0.size();
        for(int v = 0; v < v1; ++v) {
            SemanticsSorter.collectMatching(((SemanticsNode)list0.get(v)), arrayList0, processingFunction0, nodePredicate, sparseArray20);
        }
    }

    @NotNull
    public static final ArrayList collectSortedNodes(@NotNull SemanticsNode semanticsNode0, @NotNull ProcessingFunction processingFunction0, @NotNull NodePredicate nodePredicate, @NotNull List list0) {
        SparseArray2 emptyLookup = SparseArrays.EMPTY;
        SparseArray2 lookup = new SparseArray2<>();
        ArrayList arrayList0 = new ArrayList<>();
        int size = list0.size();
        for(int v3 = 0; v3 < size; ++v3) {
            SemanticsSorter.collectMatching(((SemanticsNode)list0.get(v3)), arrayList0, processingFunction0, nodePredicate, lookup);
        }
        // v2 is 1 for a right-to-left layout, and the comparator index below is v2 ^ 1, so Rtl
        // picks index 0 and Ltr picks index 1.
        int v2 = semanticsNode0.c.y == Direction.Rtl ? 1 : 0;
        ArrayList boundsGroups = new ArrayList<>(arrayList0.size() / 2);
        // An empty input gives last of -1, so no rows are built and an empty list is returned.
        int last = arrayList0.size() - 1;
        if(last >= 0) {
            int v4 = 0;
            while(true) {
                SemanticsNode semanticsNode1 = (SemanticsNode)arrayList0.get(v4);
                grouped: {
                    // The first node always starts a row. A later node joins the first existing
                    // row whose vertical span overlaps its own, and a node or row with zero or
                    // negative height never joins.
                    if(v4 != 0) {
                        float f1 = semanticsNode1.h().top;
                        float f2 = semanticsNode1.h().bottom;
                        int emptyRow = f1 >= f2 ? 1 : 0;
                        int v5 = boundsGroups.size() - 1;
                        if(v5 >= 0) {
                            int v6 = 0;
                            while(true) {
                                BoundingBox boundingBox0 = (BoundingBox)((Pair)boundsGroups.get(v6)).getFirst();
                                float f3 = boundingBox0.top;
                                float f4 = boundingBox0.bottom;
                                // For example, a row from top 0 to bottom 50 and a node from 40 to
                                // 80 overlap because 40 < 50, so the row shrinks to 40..50. A next
                                // node from 55 to 70 fails because 55 is not below 50, and it
                                // starts a new row.
                                if(emptyRow == 0 && (f3 >= f4 ? 1 : 0) == 0 && Math.max(f1, f3) < Math.min(f2, f4)) {
                                    // Horizontally, the merged box keeps the row's right edge and
                                    // raises its left edge to at least 0; vertically, it becomes
                                    // the intersection.
                                    BoundingBox merged = new BoundingBox(Math.max(boundingBox0.left, 0.0F), Math.max(boundingBox0.top, f1),
                                            Math.min(boundingBox0.right, Float.POSITIVE_INFINITY), Math.min(f4, f2));
                                    boundsGroups.set(v6, new Pair<>(merged, ((Pair)boundsGroups.get(v6)).getSecond()));
                                    ((List)((Pair)boundsGroups.get(v6)).getSecond()).add(semanticsNode1);
                                    break grouped;
                                }
                                if(v6 == v5) {
                                    break;
                                }
                                v6++;
                            }
                        }
                    }
                    BoundingBox box = semanticsNode1.h();
                    boundsGroups.add(new Pair(box, ListBuilder.mutableListOf(new SemanticsNode[]{semanticsNode1})));
                }
                if(v4 == last) {
                    break;
                }
                v4++;
            }
        }
        ListSorter.sortWith(boundsGroups, PairFloatComparator.INSTANCE);
        ArrayList sortedBoundsGroups = new ArrayList<>();
        Comparator comparator0 = semanticsComparators[v2 ^ 1];
        int groupCount = boundsGroups.size();
        for(int v8 = 0; v8 < groupCount; ++v8) {
            Pair boundsGroup1 = (Pair)boundsGroups.get(v8);
            ListSorter.sortWith((List)boundsGroup1.getSecond(), comparator0);
            sortedBoundsGroups.addAll((Collection)boundsGroup1.getSecond());
        }
        // The traversal-index sort runs last over the flattened list, so it overrides geometric
        // order wherever indices differ.
        ListSorter.sortWith(sortedBoundsGroups, new SemanticsComparatorWrapper(traversalIndexComparator));
        int i1 = 0;
        while(i1 <= sortedBoundsGroups.size() - 1) {
            List children = (List)lookup.get(((SemanticsNode)sortedBoundsGroups.get(i1)).g);
            if(children != null) {
                // A group that the predicate rejects is removed and its children take its place,
                // while an accepted group stays ahead of them. In both cases i1 then skips the
                // inserted children, which were already expanded in their own recursive sort.
                if(!(Boolean)nodePredicate.invoke(sortedBoundsGroups.get(i1))) {
                    sortedBoundsGroups.remove(i1);
                }
                else {
                    i1++;
                }
                sortedBoundsGroups.addAll(i1, children);
                i1 += children.size();
                continue;
            }
            i1++;
        }
        return sortedBoundsGroups;
    }
}
