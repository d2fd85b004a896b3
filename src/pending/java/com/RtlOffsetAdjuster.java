package com;

import org.jetbrains.annotations.NotNull;

/**
 * Positions content against its anchor bounds using an alignment and a fixed offset whose
 * horizontal part is mirrored for right-to-left layouts.
 */
public final class RtlOffsetAdjuster implements PositionCalculator {
    @NotNull
    public final AlignmentRule alignment;
    public final long offset;

    public RtlOffsetAdjuster(AlignmentRule alignment, long offset) {
        this.alignment = alignment;
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(@NotNull PixelRect anchorBounds, long windowSize,
                                        @NotNull LayoutDirection layoutDirection, long contentSize) {
        // Packs the width into the high 32 bits and the height into the low 32 bits.
        long anchorSize = (long) anchorBounds.getWidth() << 32 | anchorBounds.getHeight() & 0xffffffffL;
        // Alignment points of the anchor and of the content; the content's point is subtracted so
        // the two points coincide.
        long anchorPoint = this.alignment.align(0L, anchorSize, layoutDirection);
        long contentPoint = this.alignment.align(0L, contentSize, layoutDirection);
        // Negate both packed components of the content alignment point.
        long negatedContentPoint = (long) -(int) (contentPoint >> 32) << 32 | -(int) (contentPoint & 0xffffffffL) & 0xffffffffL;
        long offset = this.offset;
        // Only the x part is mirrored for RTL, e.g. an offset of (8, 4) becomes (-8, 4).
        long directedOffset = (int) (offset & 0xffffffffL) & 0xffffffffL
                | (long) ((int) (offset >> 32) * (layoutDirection == LayoutDirection.Ltr ? 1 : -1)) << 32;
        return OffsetMath.add(OffsetMath.add(OffsetMath.add(anchorBounds.getTopLeft(), anchorPoint), negatedContentPoint), directedOffset);
    }
}
