/*
 * Comparator with two modes chosen by kind. Kind 0, shared as BY_POSITION, orders semantics nodes
 * by the bounds from h(): left first, then top, bottom and right, each by Float.compare. Any other
 * kind compares KeyedEntry keys after KeyUtils.toComparable, through CompareUtils.compareValues.
 */
package com;

import androidx.compose.ui.semantics.SemanticsNode;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NodeOrderComparator implements Comparator {

    @NotNull
    public static final NodeOrderComparator BY_POSITION = new NodeOrderComparator(0);
    public final int kind;

    public NodeOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        switch (kind) {
            case 0: {
                SemanticsNode semanticsNode = (SemanticsNode) o;
                SemanticsNode semanticsNode2 = (SemanticsNode) o1;
                NodeBounds bounds = semanticsNode.h();
                NodeBounds bounds2 = semanticsNode2.h();
                // E.g. equal lefts of 10 with tops 5 and 8 give a negative result, so the first
                // node sorts first.
                int compare = Float.compare(bounds.left, bounds2.left);
                if (compare != 0) {
                    return compare;
                }
                int compare2 = Float.compare(bounds.top, bounds2.top);
                if (compare2 != 0) {
                    return compare2;
                }
                int compare3 = Float.compare(bounds.bottom, bounds2.bottom);
                return compare3 != 0 ? compare3 : Float.compare(bounds.right, bounds2.right);
            }
            default:
                // Both objects must be KeyedEntry here, otherwise the cast throws
                // ClassCastException.
                return CompareUtils.compareValues(KeyUtils.toComparable(((KeyedEntry) o).key), KeyUtils.toComparable(((KeyedEntry) o1).key));
        }
    }
}
