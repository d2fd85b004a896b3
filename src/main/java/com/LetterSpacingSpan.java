/*
 * Span that applies one fixed letter spacing to the text paint it is given. The same value goes to
 * both the drawing and the measuring paint.
 */
package com;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        textPaint.setLetterSpacing(this.letterSpacing);
    }

    /**
     * Measuring with the same spacing as drawing makes the measured width match the drawn glyphs,
     * so line breaks and layout stay correct.
     */
    @Override
    public final void updateMeasureState(@NotNull TextPaint textPaint) {
        textPaint.setLetterSpacing(this.letterSpacing);
    }
}
