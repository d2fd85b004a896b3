/*
 * Builds video candidates for one track group. It first finds a pixel cap, the smallest area among
 * formats that nearly fill the viewport once fitted to it. It then creates one VideoCandidate per
 * format, flagged by whether its area is within that cap. Group support comes from trackIndices at
 * groupIndex.
 */
package com;

import android.graphics.Point;

public final class ResolutionTrackFactory implements QualityTrackSelector.Candidate.Factory {
    public final QualityTrackSelector.Settings config;
    public final int[] trackIndices;

    public ResolutionTrackFactory(QualityTrackSelector.Settings config, int[] trackIndices) {
        this.config = config;
        this.trackIndices = trackIndices;
    }

    @Override
    public final ImmutableSequence createTrack(int groupIndex, ItemKey trackGroup, int[] formatSupport) {
        int groupSupport = this.trackIndices[groupIndex];
        QualityTrackSelector.Settings settings = this.config;
        int viewportWidth = settings.viewportWidth;
        int viewportHeight = settings.viewportHeight;
        boolean orientationMayChange = settings.viewportOrientationMayChange;
        int maxPixels;
        // An unbounded viewport in either dimension leaves the cap at Integer.MAX_VALUE, so every
        // format counts as within it.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < trackGroup.length; i++) {
                androidx.media3.common.Format format = trackGroup.formats[i];
                int width = format.s;
                int height = format.t;
                // Formats without a positive width and height are ignored when finding the cap.
                if (width > 0 && height > 0) {
                    int maxWidth;
                    int maxHeight;
                    // Swap the viewport bounds when the format's orientation differs from the viewport's
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        maxWidth = viewportHeight;
                        maxHeight = viewportWidth;
                    } else {
                        maxWidth = viewportWidth;
                        maxHeight = viewportHeight;
                    }
                    int scaledWidth = width * maxHeight;
                    int scaledHeight = height * maxWidth;
                    Point point;
                    // Fits the format's aspect ratio into the bounds: a 1920x1080 format in
                    // 1280x720 bounds gives 1382400 on both sides, so the first branch yields 1280
                    // by ceilDivide(1382400, 1920), which is 720.
                    if (scaledWidth >= scaledHeight) {
                        point = new Point(maxWidth, ByteConstants.ceilDivide(scaledHeight, width));
                    } else {
                        point = new Point(ByteConstants.ceilDivide(scaledWidth, height), maxHeight);
                    }
                    int pixels = format.s * height;
                    // Both sides must reach 98% of the fitted size, truncated to int: against
                    // 1280x720 a 1920x1080 format needs 1254 and 705, passes, and its 2073600
                    // pixels become the cap if smaller.
                    if (width >= ((int) (((float) point.x) * 0.98f)) && height >= ((int) (((float) point.y) * 0.98f)) && pixels < maxPixels) {
                        maxPixels = pixels;
                    }
                }
            }
        }
        ImmutableList3.Builder builder = new ImmutableList3.Builder();
        for (int i = 0; i < trackGroup.length; i++) {
            androidx.media3.common.Format format = trackGroup.formats[i];
            int width = format.s;
            int height;
            int pixels;
            // A width or height of -1 gives pixels of -1, which passes the check below only when
            // the cap is unbounded.
            if (width != -1 && (height = format.t) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            builder.add(new QualityTrackSelector.VideoCandidate(groupIndex, trackGroup, i, settings, formatSupport[i], groupSupport, withinMaxPixels));
        }
        return builder.build();
    }
}
