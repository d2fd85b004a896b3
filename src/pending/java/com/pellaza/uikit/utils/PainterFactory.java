package com.pellaza.uikit.utils;

import com.ColorTint;
import com.ColorUtils;
import com.CompositionLocals;
import com.DensityScope;
import com.IconSpec;
import com.PackedSize;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a painter with optional size, tint and float settings, remembered across compositions.
 */
public final class PainterFactory {
    @NotNull
    public static final IconSpec rememberPainter(@NotNull IconSpec painter, long size, long tint, float f, float f2, float f3, androidx.compose.runtime.Composer composer, int i, int i2) {
        composer.M(835396255);
        // Each bit of i2 marks a parameter left at its default: 1 size, 2 tint, 4 f, 8 f2, 16 f3.
        if ((i2 & 1) != 0) {
            // packed value marking an unspecified size
            size = 9205357640488583168L;
        }
        if ((i2 & 2) != 0) {
            tint = ColorUtils.Unspecified;
        }
        if ((i2 & 4) != 0) {
            f = 1.0f;
        }
        if ((i2 & 8) != 0) {
            f2 = 1.0f;
        }
        if ((i2 & 16) != 0) {
            f3 = 0.0f;
        }
        // With default size and tint, f at 1 and f3 at 0, the original painter is returned
        // unwrapped. f2 is not part of this check. The group is closed before the early return.
        if (size == 9205357640488583168L && ColorUtils.equalsColor(tint, ColorUtils.Unspecified) && f == 1.0f && f3 == 0.0f) {
            IconSpec unchanged = painter;
            composer.G();
            return unchanged;
        }
        DensityScope density = (DensityScope) composer.F(CompositionLocals.LocalDensity);
        composer.M(-1224400529);
        // Size, f and f2 count as changed if their bits in i say so, or, when those bits are not
        // settled, if the composer sees a new value. Tint and density are always compared.
        boolean z = (((i & 0x70) ^ 0x30) > 32 && composer.e(size) || (i & 0x30) == 32) | composer.e(tint)
                | (((i & 0x1c00) ^ 0xc00) > 2048 && composer.c(f) || (i & 0xc00) == 2048)
                | (((i & 0xe000) ^ 0x6000) > 16384 && composer.c(f2) || (i & 0x6000) == 16384) | composer.L(density);
        Object cached = composer.x();
        if (z || cached == androidx.compose.runtime.Composer.Companion.a) {
            long pxSize = density.toPixelSize(size);
            // An unspecified pixel size or tint is passed as null rather than wrapped.
            PainterWrapper wrapper = new PainterWrapper(painter, PackedSize.equalsPacked(pxSize, 9205357640488583168L) ? null : new PackedSize(pxSize), ColorUtils.equalsColor(tint, ColorUtils.Unspecified) ? null : new ColorTint(5, tint), f, f2, f3);
            composer.q(wrapper);
            cached = wrapper;
        }
        PainterWrapper result = (PainterWrapper) cached;
        // Closes both groups opened in this method.
        composer.G();
        composer.G();
        return result;
    }
}
