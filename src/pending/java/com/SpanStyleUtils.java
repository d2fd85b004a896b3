/*
 * Converts packed unit values to pixel sizes and applies color, size and locale spans to a
 * Spannable. A value's unit is read with Timestamp.type and compared with two markers, 1L << 32
 * and 2L << 32: the first is converted through the density, and the second acts as a multiplier of
 * a base size. Every span is set with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
 * at either edge of the range is not covered.
 */
package com;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class SpanStyleUtils {
    /**
     * An unspecified value falls back to f, and an unknown unit type gives NaN. Example: a 2L <<
     * 32 value of 1.5 with f = 16 returns 24.
     */
    public static final float toPixels(long j, float f, DensityScope density) {
        if (Timestamp.isEqual(j, Timestamp.UNSPECIFIED)) {
            return f;
        }
        long b = Timestamp.type(j);
        if (SpanUnits.isEqual(b, 4294967296L)) {
            return density.toPx(j);
        }
        if (SpanUnits.isEqual(b, 8589934592L)) {
            return Timestamp.value(j) * f;
        }
        return Float.NaN;
    }

    /**
     * There is no unspecified check here. For 1L << 32 values under a font scale above 1.05, the
     * result is value(j) / value(pxToSp(f)) * f; otherwise density.toPx is used. Example: a 2L <<
     * 32 value of 2 with f = 10 returns 20.
     */
    public static final float toScaledPixels(long j, float f, DensityScope density) {
        long b = Timestamp.type(j);
        float toPixels;
        if (SpanUnits.isEqual(b, 4294967296L)) {
            if (density.getFontScale() > 1.05d) {
                toPixels = Timestamp.value(j) / Timestamp.value(density.pxToSp(f));
            } else {
                return density.toPx(j);
            }
        } else if (SpanUnits.isEqual(b, 8589934592L)) {
            toPixels = Timestamp.value(j);
        } else {
            return Float.NaN;
        }
        return toPixels * f;
    }

    public static final void setColorSpan(@NotNull final Spannable spannable, final long j, final int i, final int i2) {
        // A value of 16 adds no span.
        if (j != 16) {
            spannable.setSpan(new ForegroundColorSpan(SpanFactory.toArgb(j)), i, i2, 33);
        }
    }

    public static final void setFontSizeSpan(@NotNull final Spannable spannable, final long j, @NotNull final DensityScope density, final int i, final int i2) {
        long b = Timestamp.type(j);
        if (SpanUnits.isEqual(b, 4294967296L)) {
            // The size is rounded to whole pixels, and false makes AbsoluteSizeSpan read it as
            // pixels, not dips.
            spannable.setSpan(new AbsoluteSizeSpan(Rounding.roundToInt(density.toPx(j)), false), i, i2, 33);
        } else if (SpanUnits.isEqual(b, 8589934592L)) {
            // A relative size scales the surrounding text by the stored value; any other unit type
            // adds no span.
            spannable.setSpan(new RelativeSizeSpan(Timestamp.value(j)), i, i2, 33);
        }
    }

    public static final void setLocaleSpan(@NotNull final Spannable spannable, final LocaleData localeData, final int i, final int i2) {
        // Null adds no span; otherwise the locales keep the order of localeData.entries.
        if (localeData != null) {
            ArrayList localeStrings = new ArrayList(CollectionSizeHelper.sizeOrDefault(localeData, 10));
            for (LocaleEntry entry : localeData.entries) {
                localeStrings.add(entry.locale);
            }
            Locale[] locales = (Locale[]) localeStrings.toArray(new Locale[0]);
            spannable.setSpan(new LocaleSpan(new LocaleList(Arrays.copyOf(locales, locales.length))), i, i2, 33);
        }
    }

    public static final void setSpanWithFlags(@NotNull Spannable spannable, @NotNull Object obj, int i, int i2) {
        spannable.setSpan(obj, i, i2, 33);
    }
}
