/*
 * Draws one emoji as a glyph from the emoji typeface in place of the original text. When a text
 * background colour is set, it first fills the span's width with that colour. The paint honours
 * other character styles on the same text by applying them to a reusable copy, and any typeface,
 * colour or style changed on a paint is restored afterwards.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;

import androidx.annotation.NonNull;

public final class EmojiReplacementSpan extends EmojiSpan {

    /**
     * Reused across draw calls to avoid allocation, and refreshed from the incoming paint each
     * time so earlier styles never carry over.
     */
    public android.text.TextPaint cachedTextPaint ;

    public EmojiReplacementSpan(
            @NonNull EmojiGlyph metadata) {
        super(metadata);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text,
            int start, int end, float x, int top, int y, int bottom,
            @NonNull Paint paint) {
        android.text.TextPaint p = null;
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Recalculate the TextPaint if there are other CharacterStyle spans applied to this
            // spannable, unless the only span applied is this one.
            android.text.style.CharacterStyle[] spans = spanned.getSpans(start, end,
            android.text.style.CharacterStyle.class
            );
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                if (cachedTextPaint == null) {
                    cachedTextPaint = new android.text.TextPaint();
                }
                cachedTextPaint.set(paint);
                for (android.text.style.CharacterStyle span: spans) {
                    if (!(span instanceof android.text.style.MetricAffectingSpan)) {
                        // Only draw-state styles are applied here; metric-affecting spans are
                        // skipped.
                        span.updateDrawState(cachedTextPaint);
                    }
                }
                p = cachedTextPaint;
            } else if (paint instanceof android.text.TextPaint) {
                p = (android.text.TextPaint) paint;
            }
        } else if (paint instanceof android.text.TextPaint) {
            p = (android.text.TextPaint) paint;
        }

        // The paint may be the caller's, so its colour and style are put back after the rectangle
        // from x to x + width is filled.
        if (p != null && p.bgColor != android.graphics.Color.TRANSPARENT) {
            final float right = x + this.width;
            final int previousColor = p.getColor();
            final android.graphics.Paint.Style previousStyle = p.getStyle();
            p.setColor(p.bgColor);
            p.setStyle(android.graphics.Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, p);
            p.setStyle(previousStyle);
            p.setColor(previousColor);
        }

        // EmojiCompat.get() throws if EmojiCompat has not been initialised, so drawing fails early
        // in that case.
        androidx.emoji2.text.EmojiCompat.get().getClass();

        Paint drawPaint = p == null ? paint : p;
        EmojiGlyph glyph = this.glyph;
        androidx.emoji2.text.h rasterizer = glyph.rasterizer;
        Typeface typeface = rasterizer.d;
        Typeface originalTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each glyph takes two positions, so index 3 starts at offset 6.
        canvas.drawText(rasterizer.b, glyph.index * 2, 2, x, y, drawPaint);
        drawPaint.setTypeface(originalTypeface);
    }
}
