/*
 * Moves through text by the boundaries of a boundary iterator while skipping boundaries that sit
 * next to whitespace. Each method steps backward or forward and repeats until the character on one
 * side of the boundary is not whitespace. Each returns -1 when the iterator has no further
 * boundary. Two methods also return -1 at the start or end of the text.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class WhitespaceNavigator implements IndexMapper {
    @NotNull
    public final CharSequence text;
    @NotNull
    public final BoundaryIterator boundaries;

    public WhitespaceNavigator(@NotNull CharSequence charSequence, @NotNull BoundaryIterator boundaryIterator) {
        this.text = charSequence;
        this.boundaries = boundaryIterator;
    }

    @Override
    public final int clampIndex(int i) {
        // For example, if there is a boundary between every character of "a b", preceding(3) gives
        // 2 with a space before it, so the loop repeats. preceding(2) then gives 1 with a before
        // it, so 1 is returned.
        do {
            i = this.boundaries.preceding(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(this.text.charAt(i - 1)));
        return i;
    }

    @Override
    public final int sourceIndex(int i) {
        // A boundary at the end of the text returns -1, because there is no character at h to
        // check.
        int h = this.boundaries.following(i);
        if (h == -1 || h == this.text.length()) {
            return -1;
        }
        // Recurses forward from h until a boundary that starts a non-whitespace character is
        // found.
        return Character.isWhitespace(this.text.charAt(h)) ? sourceIndex(h) : h;
    }

    @Override
    public final int xIndex(int i) {
        int i2;
        do {
            i2 = this.boundaries.preceding(i);
            if (i2 == -1) {
                return -1;
            }
            i = i2;
        } while (Character.isWhitespace(this.text.charAt(i2)));
        return i2;
    }

    @Override
    public final int yIndex(int i) {
        int h;
        do {
            h = this.boundaries.following(i);
            if (h == -1) {
                return -1;
            }
            i = h;
        } while (Character.isWhitespace(this.text.charAt(h - 1)));
        return h;
    }
}
