/*
 * Line-height span that rescales a line's font metrics so every line is exactly the rounded-up
 * target height, keeping the original split between ascent and descent.
 */
package com;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import org.jetbrains.annotations.NotNull;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(@NotNull CharSequence text, int i, int i2, int i3, int i4, @NotNull Paint.FontMetricsInt fmi) {
        int i5 = fmi.descent - fmi.ascent;
        // Zero or inverted metrics leave the line untouched, which also keeps the division below
        // from using a zero total.
        if (i5 <= 0) {
            return;
        }
        // Example: lineHeight 20.3 with ascent -12 and descent 4 gives ceil 21 and descent ceil(4
        // * 21 / 16) = ceil(5.25) = 6, so ascent becomes -15.
        int ceil = (int) ((float) Math.ceil((double) this.lineHeight));
        // Scale the descent proportionally so the total line height equals the rounded-up target.
        int ceil2 = (int) Math.ceil((double) fmi.descent * (ceil * 1.0f / i5));
        fmi.descent = ceil2;
        fmi.ascent = ceil2 - ceil;
    }
}
