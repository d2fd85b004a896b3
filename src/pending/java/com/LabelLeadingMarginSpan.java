/*
 * Leading-margin span that draws a text label in front of the first line of the paragraph it
 * starts. drawLeadingMargin measures the label with a shared Paint copied from the layout's paint
 * and records a width that exceeds the configured margin; getLeadingMargin then reports that width
 * on later calls.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.NonNull;

public final class LabelLeadingMarginSpan implements LeadingMarginSpan {
    public int measuredWidth;
    public final Paint paint = PaintCache.shared;

    @NonNull
    public final BulletStyle settings;

    @NonNull
    public final String text;

    public LabelLeadingMarginSpan(@NonNull BulletStyle bulletStyle, @NonNull String text) {
        this.settings = bulletStyle;
        this.text = text;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
            CharSequence charSequence, int start, int end, boolean first, Layout layout) {
        // Draws only on a paragraph's first line, and only when the text can report span
        // positions.
        if (!first || !(charSequence instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) charSequence;
        // Skips every paragraph except the one where this span starts.
        if (spanned.getSpanStart(this) == start) {
            Paint labelPaint = this.paint;
            // Copies the caller's paint so the label matches the text's size and typeface; the
            // shared paint is overwritten on every draw.
            labelPaint.set(paint);
            BulletStyle settings = this.settings;
            settings.getClass();
            labelPaint.setColor(labelPaint.getColor());
            int strokeWidth = settings.strokeWidth;
            if (strokeWidth != 0) {
                labelPaint.setStrokeWidth(strokeWidth);
            }
            String label = this.text;
            // Rounds to the nearest pixel, so 23.6 becomes 24.
            int textWidth = (int) (labelPaint.measureText(label) + 0.5f);
            int width = settings.margin;
            // A label wider than the configured margin widens the margin.
            if (textWidth > width) {
                this.measuredWidth = textWidth;
                width = textWidth;
            } else {
                this.measuredWidth = 0;
            }
            // With dir 1, x 0, width 40 and a label 24 wide, drawing starts at 16, at the margin's
            // inner edge. With dir -1 and x 300 it starts at 16 + 260 = 276.
            canvas.drawText(label, dir > 0 ? width * dir + x - textWidth : width - textWidth + (dir * width + x), baseline,
                    labelPaint);
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Never smaller than the configured margin; a wider label measured on an earlier draw
        // widens it.
        return Math.max(this.measuredWidth, this.settings.margin);
    }
}
