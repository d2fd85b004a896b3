/*
 * Draws a filled horizontal bar through the vertical middle of each line, in the text color with
 * its alpha changed through applyAlpha with 25, without indenting the text. The bar runs from x to
 * one canvas width in the paragraph's direction. Its thickness is the style's breakHeight, or the
 * text paint's stroke width when breakHeight is negative.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import androidx.annotation.NonNull;

/**
 * 줄 가운데에 반투명한 가로 막대를 그리는 span 클래스.
 *
 * <p>막대 두께는 {@link BulletStyle}의 값이 0 이상일 때 그 값을 씁니다.
 */
public final class ColoredBulletSpan implements LeadingMarginSpan {
    public final Rect bounds = SpanDrawingDefaults.RECT;
    public final BulletStyle style;
    public final Paint paint = SpanDrawingDefaults.PAINT;

    public ColoredBulletSpan(@NonNull BulletStyle style) {
        this.style = style;
    }

    /**
     * 글 앞 여백을 반환합니다.
     *
     * @return 들여쓰기 너비 (항상 0)
     */
    @Override
    public final int getLeadingMargin(final boolean first) {
        return 0;
    }

    @Override
    public final void drawLeadingMargin(final Canvas canvas,
                                  final Paint paint, final int x,
                                  final int dir, final int top,
                                  final int baseline, final int bottom,
                                  final CharSequence text, final int start,
                                  final int end, final boolean first,
                                  final Layout layout) {
        // Example: top 10 and bottom 30 give 20.
        final int y = top + (bottom - top) / 2;
        Paint paint1 = this.paint;
        // Copies the text paint into this span's own paint, so the changes below leave the
        // caller's paint as it was.
        paint1.set(paint);
        BulletStyle style = this.style;
        style.getClass();
        paint1.setColor(ColorHelpers.applyAlpha(paint1.getColor(), 25));
        paint1.setStyle(Paint.Style.FILL);
        int breakHeight = style.breakHeight;
        if (breakHeight >= 0) {
            paint1.setStrokeWidth(breakHeight);
        }

        // Half the rounded stroke width, rounded again; e.g. width 3 gives (int)3.5 = 3, then 1.5
        // + 0.5 = 2, so the bar is 4 pixels tall.
        final int radius = (int) ((int) (paint1.getStrokeWidth() + 0.5f) / 2.0f + 0.5f);
        int left, right;
        // A positive dir draws rightwards from x; otherwise the bar ends at x.
        if (dir > 0) {
            left = x;
            right = canvas.getWidth();
        } else {
            left = x - canvas.getWidth();
            right = x;
        }
        Rect rect = bounds;
        rect.set(left, y - radius, right, y + radius);
        canvas.drawRect(rect, paint1);
    }

}
