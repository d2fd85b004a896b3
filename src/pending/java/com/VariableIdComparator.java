/*
 * Orders Variables by ascending id by subtracting ids; LinearSolver uses it when re-sorting.
 */
package com;

import java.util.Comparator;

public final class VariableIdComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ((Variable) first).id - ((Variable) second).id;
    }
}
