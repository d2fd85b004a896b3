/*
 * Describes the accepted video widths, heights and bitrates as integer ranges, along with
 * alignment rules and size checks, plus one default method that also tries the rotated size.
 */
package com;

import android.util.Range;

import androidx.annotation.NonNull;

public interface VideoCapabilities {
    @NonNull
    Range<Integer> getSupportedWidthsFor(int height);

    @NonNull
    Range<Integer> getSupportedHeightsFor(int width);

    @NonNull
    Range<Integer> getBitrateRange();

    @NonNull
    Range<Integer> getSupportedWidths();

    @NonNull
    Range<Integer> getSupportedHeights();

    int getWidthAlignment();

    int getHeightAlignment();

    boolean isSizeAligned();

    boolean isSizeSupported(int width, int height);

    default boolean isSizeSupportedWithRotation(int width, int height) {
        // Swapped dimensions are tried only when isSizeAligned() is true. Example: if
        // isSizeSupported(1080, 1920) fails and sizes are aligned, the call retries with 1920 by
        // 1080.
        return this.isSizeSupported(width, height) || (this.isSizeAligned() && this.isSizeSupported(height, width));
    }
}
