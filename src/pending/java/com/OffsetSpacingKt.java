/*
 * Returns half of a size derived from j, plus the 10 dp gap converted through density when z is
 * true.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class OffsetSpacingKt {
    public static final float gapDp = 10;

    public static final float computeOffset(@NotNull Co0 density, boolean z, long j) {
        float halfSize = CZ1.c(fL.d(mL2.d(j), mL2.b(j))) / 2.0f;
        return z ? density.o1(gapDp) + halfSize : halfSize;
    }
}
