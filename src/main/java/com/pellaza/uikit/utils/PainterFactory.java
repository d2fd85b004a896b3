package com.pellaza.uikit.utils;

import com.ComposeJava;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.painter.Painter;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a painter with optional size, tint and float settings, remembered across compositions.
 */
public final class PainterFactory {
    @NotNull
    public static final Painter rememberPainter(@NotNull Painter painter, long size, long tint, float f, float f2, float f3, androidx.compose.runtime.Composer composer, int i, int i2) {
        composer.startReplaceGroup(835396255);
        // Each bit of i2 marks a parameter left at its default: 1 size, 2 tint, 4 f, 8 f2, 16 f3.
        if ((i2 & 1) != 0) {
            // packed value marking an unspecified size
            size = 9205357640488583168L;
        }
        if ((i2 & 2) != 0) {
            tint = ComposeJava.unspecifiedColor();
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
        // With default size and tint, f and f2 at 1 and f3 at 0, the original painter is returned
        // unwrapped. The group is closed before the early return.
        if (size == 9205357640488583168L && ComposeJava.isUnspecifiedColor(tint) && f == 1.0f && f2 == 1.0f && f3 == 0.0f) {
            Painter unchanged = painter;
            composer.endReplaceGroup();
            return unchanged;
        }
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startReplaceGroup(-1224400529);
        // Size, f and f2 count as changed if their bits in i say so, or, when those bits are not
        // settled, if the composer sees a new value. Tint, f3 and density are always compared.
        boolean z = (((i & 0x70) ^ 0x30) > 32 && composer.changed(size) || (i & 0x30) == 32) | composer.changed(tint)
                | (((i & 0x1c00) ^ 0xc00) > 2048 && composer.changed(f) || (i & 0xc00) == 2048)
                | (((i & 0xe000) ^ 0x6000) > 16384 && composer.changed(f2) || (i & 0x6000) == 16384) | composer.changed(f3) | composer.changed(density);
        Object cached = composer.rememberedValue();
        if (z || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            long pxSize = ComposeJava.dpSizeToPx(density, size);
            // An unspecified pixel size or tint is passed as null rather than wrapped.
            Painter wrapper = PainterWrapperKt.wrapPainter(painter, pxSize, tint, f, f2, f3);
            composer.updateRememberedValue(wrapper);
            cached = wrapper;
        }
        Painter result = (Painter) cached;
        // Closes both groups opened in this method.
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return result;
    }
}
