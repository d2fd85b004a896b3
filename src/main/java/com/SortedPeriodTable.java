/*
 * Keeps parallel arrays of positions and periods sorted by position. Each insertPoint grows both
 * arrays by one slot and places the new pair at its binary-search position. The buffer array is
 * re-created at the new length on each insert, while curveFit and size are not touched here.
 * toString prints both arrays for debugging.
 */
package com;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import java.util.Arrays;

public final class SortedPeriodTable {
    public float[] periods;
    public double[] positions;
    public double[] buffer;
    public CurveFit curveFit;
    public int size;

    public final void insertPoint(double position, float period) {
        // The new length comes from periods, so positions and periods must already have equal
        // lengths and positions must be sorted for the search to be valid.
        int length = this.periods.length + 1;
        // A miss returns -(insertion point)-1, so -3 becomes index 2. An exact match keeps its own
        // index, which places the new pair before the equal one.
        int binarySearch = Arrays.binarySearch(this.positions, position);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 1;
        }
        this.positions = Arrays.copyOf(this.positions, length);
        this.periods = Arrays.copyOf(this.periods, length);
        this.buffer = new double[length];
        double[] grown = this.positions;
        // Positions and periods are both shifted right.
        System.arraycopy(grown, binarySearch, grown, binarySearch + 1, (length - binarySearch) - 1);
        System.arraycopy(this.periods, binarySearch, this.periods, binarySearch + 1, (length - binarySearch) - 1);
        this.positions[binarySearch] = position;
        this.periods[binarySearch] = period;
    }

    @Override
    public final String toString() {
        return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.periods);
    }
}
