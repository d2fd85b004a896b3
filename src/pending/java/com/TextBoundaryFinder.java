/*
 * Segment finder over a fixed text and paint. Each boundary query delegates to a cursor helper
 * that receives the paint, the whole text, its full length and the query offset.
 */
package com;

import android.text.TextPaint;

import org.jetbrains.annotations.NotNull;

public final class TextBoundaryFinder extends TextSegmentFinder {

    @NotNull
    public final CharSequence text;

    @NotNull
    public final TextPaint paint;

    public TextBoundaryFinder(@NotNull CharSequence charSequence, @NotNull TextPaint textPaint) {
        super(18);
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int getEndBoundary(int i) {
        CharSequence text = this.text;
        int length = text.length();
        // The search for the next boundary after i always spans the entire text, from its start to
        // its full length.
        return FollowingRunCursor.find(paint, text, length, i);
    }

    @Override
    public final int getStartBoundary(int n) {
        CharSequence text = this.text;
        int length = text.length();
        // The search for the preceding boundary uses the same full-text range as getEndBoundary.
        return PrecedingRunCursor.find(paint, text, length, n);
    }
}
