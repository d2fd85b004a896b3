/*
 * Orders int arrays by their first element, ascending.
 */
package com;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<int[]> {
    @Override
    public final int compare(int[] arr1, int[] arr2) {
        // Both arrays need at least one element, because index 0 is read.
        return arr1[0] - arr2[0];
    }
}
