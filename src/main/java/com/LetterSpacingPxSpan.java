/*
 * Span that applies a fixed letter spacing given in pixels, converting it to the em units
 * TextPaint expects.
 */
package com;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class LetterSpacingPxSpan extends MetricAffectingSpan {
    public final float letterSpacingPx;

    public LetterSpacingPxSpan(float f) {
        this.letterSpacingPx = f;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // Spacing is set in ems of the effective size, so pixels are divided by size times
        // horizontal scale; e.g. 2px at size 20 and scale 1 gives 0.1. A zero size leaves spacing
        // untouched instead of dividing by zero.
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacingPx / textSize);
    }

    @Override
    public final void updateMeasureState(@NotNull TextPaint textPaint) {
        // Same conversion as when drawing, so measured width matches drawn width.
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0.0f) {
            return;
        }
        textPaint.setLetterSpacing(this.letterSpacingPx / textSize);
    }
}
