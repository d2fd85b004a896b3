/*
 * Outlines a box of the given packed size as a rounded rectangle whose four corner radii are half
 * its smaller side. A square therefore becomes a circle and a wider box becomes a stadium; layout
 * direction and density play no part.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class CircleShape implements VisualTransformationModel {
  @NotNull
  public static final CircleShape INSTANCE =
          new CircleShape();

  @NotNull
  @Override
  public final ChartBounds createOutline(long size, @NotNull LayoutDirection layoutDirection, @NotNull DensityScope density) {
    // For a 100 by 60 size the corner is 30, giving full semicircular ends on the short sides.
    float corner = PackedSize.getMinDimension(size) / 2.0F;
    // Both halves of the packed radius hold the same corner value.
    long radius = ((long)Float.floatToRawIntBits(corner) << 32 | (long)Float.floatToRawIntBits(corner) & 4294967295L);
    return new ChartBounds.ComputedBounds(RoundRects.create(CommonUtils.rectFromOffsets(0L, size), radius, radius, radius, radius));
  }
}
