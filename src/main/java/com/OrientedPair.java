/*
 * Holds a start and end pair that can be stored swapped when reversed is set. The pair also keeps
 * the raw inputs and marks itself as updated on every call.
 */
package com;

public final class OrientedPair {
    public int startValue;

    public int rawEnd;

    public int savedEnd;
    public int savedStart;
    public int rawStart;
    public int endValue;

    public boolean reversed;

    public boolean updated;

    /**
     * Integer.MIN_VALUE means "leave unchanged". With reversed set, setRange(3, Integer.MIN_VALUE)
     * sets endValue to 3 and keeps the old startValue.
     */
    public final void setRange(int first, int second) {


        // The raw values are stored before the sentinel check, so they can hold Integer.MIN_VALUE.
        this.rawStart = first;
        this.rawEnd = second;
        this.updated = true;
        if (this.reversed) {
            if (second != Integer.MIN_VALUE) {
                this.startValue = second;
            }
            if (first != Integer.MIN_VALUE) {
                this.endValue = first;
                return;
            }
            return;
        }
        if (first != Integer.MIN_VALUE) {
            this.startValue = first;
        }
        if (second != Integer.MIN_VALUE) {
            this.endValue = second;
        }
    }
}
