/*
 * A read-only contract for a labelled snapshot that has a ratio, a time range, a total and an
 * active flag.
 */
package com;

public interface SnapshotData {
    double getRatio();

    long getStartTime();

    boolean isActive();

    long getEndTime();

    String getLabel();

    long getTotal();
}
