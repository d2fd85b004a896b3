/*
 * Immutable holder pairing a screen density with a minimum and a maximum size. The constructor
 * takes the minimum before the maximum.
 */
package com;

public final class SizeRange {
    public final long maxSize;
    public final long minSize;
    public final ScreenDensity density;

    public SizeRange(ScreenDensity density, long minSize, long maxSize) {
        super();
        this.density = density;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
}
