/*
 * Helpers for text cue builders: one clears a builder's size settings and strips size spans from
 * its text, and the other turns a size into a value according to its unit.
 */
package com;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public final class SpanUtils {
    public static void removeSizeSpans(TextCue.Builder builder) {
        // scaleByUnit treats this lowest float value as having no size and returns it unchanged.
        builder.minSize = -3.4028235E38f;
        builder.maxLines = Integer.MIN_VALUE;
        CharSequence charSequence = builder.text;
        if (charSequence instanceof Spanned) {
            // Text that has spans but cannot be edited is first copied into a SpannableString so
            // its spans can be removed; text with no spans is left as it is.
            if (!(charSequence instanceof Spannable)) {
                builder.text = SpannableString.valueOf(charSequence);
            }
            Spannable spannable = (Spannable) builder.text;
            int length = spannable.length();
            // Only absolute and relative size spans are removed; every other span stays on the
            // text.
            for (Object obj : spannable.getSpans(0, length, Object.class)) {
                if ((obj instanceof AbsoluteSizeSpan) || (obj instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    public static float scaleByUnit(float f, int i, int i2, int i3) {
        float f2 = -3.4028235E38f;
        // Unit 0 multiplies by i3, unit 1 by i2, unit 2 keeps f, and any other unit gives the
        // lowest float; for example f 0.5 with unit 1 and i2 40 returns 20.
        if (f == -3.4028235E38f) {
            return f2;
        }
        if (i != 0) {
            if (i == 1) {
                return f * i2;
            }
            return i != 2 ? f2 : f;
        }
        return i3 * f;
    }
}
