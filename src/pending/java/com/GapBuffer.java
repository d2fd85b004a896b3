/*
 * Editable text that keeps the original String and, after the first edit, a CharGapArray window
 * standing in for one slice of it. gapStart and gapEnd here mark the range of text the window
 * replaces, while the array keeps its own gap at the last edit so nearby edits move few chars. An
 * edit outside the window flattens everything back into text and opens a new window. toString and
 * length join the text before the window, the window contents and the text after it.
 */
package com;

import org.jetbrains.annotations.NotNull;

public final class GapBuffer {
    public int gapEnd;
    public int gapStart;
    public CharGapArray gap;
    @NotNull
    public String text;

    public final int length() {
        CharGapArray buffer = this.gap;
        if (buffer == null) {
            return this.text.length();
        }
        // Example: text of 1000, window over 100..300, capacity 255 with gap 100 gives 1000-200 +
        // 255-100 = 955.
        int outside = this.text.length() - (this.gapEnd - this.gapStart);
        return buffer.capacity - buffer.gapLength() + outside;
    }

    public final void replace(@NotNull String str, int start, int end) {
        if (start > end) {
            Requirements.fail("start index must be less than or equal to end index: " + start + " > " + end);
        }
        if (start < 0) {
            Requirements.fail("start must be non-negative, but was " + start);
        }
        CharGapArray buffer = this.gap;
        if (buffer == null) {
            // Copy up to 64 chars around the edit into a fresh buffer with a gap after the inserted text.
            int capacity = Math.max(255, str.length() + 128);
            char[] chars = new char[capacity];
            int prefix = Math.min(start, 64);
            int suffix = Math.min(this.text.length() - end, 64);
            int bufferStart = start - prefix;
            this.text.getChars(bufferStart, start, chars, 0);
            int tailStart = capacity - suffix;
            int bufferEnd = suffix + end;
            this.text.getChars(end, bufferEnd, chars, tailStart);
            str.getChars(0, str.length(), chars, prefix);
            int insertedEnd = str.length() + prefix;
            CharGapArray created = new CharGapArray();
            created.capacity = capacity;
            created.chars = chars;
            created.gapStart = insertedEnd;
            created.gapEnd = tailStart;
            this.gap = created;
            this.gapStart = bufferStart;
            this.gapEnd = bufferEnd;
            return;
        }
        // Positions become window-relative; the window holds capacity minus gap length logical
        // chars.
        int localStart = start - this.gapStart;
        int localEnd = end - this.gapStart;
        // The edit must lie fully inside the window, otherwise it falls through to flattening
        // below.
        if (localStart >= 0 && localEnd <= buffer.capacity - buffer.gapLength()) {
            // required is the net growth; replacing 2 chars with 10 needs 8 free slots.
            int required = str.length() - (localEnd - localStart);
            if (required > buffer.gapLength()) {
                int missing = required - buffer.gapLength();
                int newCapacity = buffer.capacity;
                // Capacity doubles until the added room covers the shortfall: capacity 255,
                // missing 300 gives 510 (adds 255), then 1020 (adds 765).
                do {
                    newCapacity *= 2;
                } while (newCapacity - buffer.capacity < missing);
                char[] grown = new char[newCapacity];
                // The part before the gap stays put and the tail moves to the new end, so only the
                // gap widens.
                System.arraycopy(buffer.chars, 0, grown, 0, buffer.gapStart);
                int oldCapacity = buffer.capacity;
                int oldGapEnd = buffer.gapEnd;
                int tailLength = oldCapacity - oldGapEnd;
                int newGapEnd = newCapacity - tailLength;
                System.arraycopy(buffer.chars, oldGapEnd, grown, newGapEnd, tailLength);
                buffer.chars = grown;
                buffer.capacity = newCapacity;
                buffer.gapEnd = newGapEnd;
            }
            int currentGapStart = buffer.gapStart;
            if (localStart < currentGapStart && localEnd <= currentGapStart) {
                // The replaced range lies before the gap: move the chars between it and the gap behind the gap.
                int moved = currentGapStart - localEnd;
                char[] chars = buffer.chars;
                System.arraycopy(chars, localEnd, chars, buffer.gapEnd - moved, moved);
                buffer.gapStart = localStart;
                buffer.gapEnd -= moved;
            } else if (localStart < currentGapStart && localEnd >= currentGapStart) {
                // Logical position localEnd sits at physical localEnd plus the gap length once
                // past the gap.
                buffer.gapEnd = buffer.gapLength() + localEnd;
                buffer.gapStart = localStart;
            } else {
                // The replaced range lies after the gap: move the chars between the gap and it in front of the gap.
                int physicalStart = buffer.gapLength() + localStart;
                int physicalEnd = buffer.gapLength() + localEnd;
                int oldGapEnd = buffer.gapEnd;
                int moved = physicalStart - oldGapEnd;
                char[] chars = buffer.chars;
                System.arraycopy(chars, oldGapEnd, chars, buffer.gapStart, moved);
                buffer.gapStart += moved;
                buffer.gapEnd = physicalEnd;
            }
            char[] chars = buffer.chars;
            // New text fills the gap from its front, so the gap shrinks by the inserted length.
            str.getChars(0, str.length(), chars, buffer.gapStart);
            buffer.gapStart = str.length() + buffer.gapStart;
            return;
        }
        // Flatten and retry: with gap null the first branch builds a fresh window around this
        // edit.
        this.text = toString();
        this.gap = null;
        this.gapStart = -1;
        this.gapEnd = -1;
        replace(str, start, end);
    }

    @Override
    @NotNull
    public final String toString() {
        CharGapArray buffer = this.gap;
        if (buffer == null) {
            return this.text;
        }
        // Text before the window, then the window's chars before and after its gap, then text
        // after the window.
        StringBuilder append = new StringBuilder().append(this.text, 0, this.gapStart).append(buffer.chars, 0, buffer.gapStart);
        char[] chars = buffer.chars;
        int bufferGapEnd = buffer.gapEnd;
        return append.append(chars, bufferGapEnd, buffer.capacity - bufferGapEnd).append(this.text, this.gapEnd, this.text.length()).toString();
    }
}
