/*
 * An immutable record of one segment: its type, index, media Format and its startUs and endUs
 * bounds, all set once by the constructor.
 */
package com;

public final class SegmentInfo {
    public final int index;
    public final long endUs;

    public final long startUs;
    public final int type;
    public final androidx.media3.common.Format format;
    public SegmentInfo(int type, int index, androidx.media3.common.Format format, long startUs, long endUs) {
        this.type = type;
        this.index = index;
        this.format = format;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
