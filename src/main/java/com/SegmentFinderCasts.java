/*
 * Casts an object to android.text.SegmentFinder; any other type throws ClassCastException.
 */
package com;

import android.text.SegmentFinder;

public final class SegmentFinderCasts {
    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }
}
