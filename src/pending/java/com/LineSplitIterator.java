/*
 * Splits a character sequence into lines at \n, \r or \r\n, returning each line without its
 * separator. hasNext finds the next separator from position and caches the line end and separator
 * length in state 1. next returns that line and moves position past the separator. A separator
 * length of -1 marks the last line, after which hasNext reports no more lines.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class LineSplitIterator implements Iterator, ViewGroupIteratorMarker {
    @NotNull
    public final CharSequence input;
    public int nextEnd;
    public int position;
    public int separatorLength;
    /**
     * 0 means the next line is not yet found, 1 means it is cached, and 2 means iteration has
     * ended.
     */
    public int state;

    public LineSplitIterator(@NotNull CharSequence charSequence) {
        this.input = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i2 = this.state;
        if (i2 != 0) {
            return i2 == 1;
        }
        // The separator length defaults to 2 for \r\n; a lone \r or \n sets it to 1.
        int i = 2;
        if (this.separatorLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.input;
        int length2 = charSequence.length();
        int i3 = this.position;
        int length3 = charSequence.length();
        while (true) {
            if (i3 >= length3) {
                // No more separators: the last line runs to the end
                i = -1;
                break;
            }
            char charAt = charSequence.charAt(i3);
            if (charAt != '\n' && charAt != '\r') {
                i3++;
                continue;
            }
            int i4;
            if (charAt != '\r' || (i4 = i3 + 1) >= charSequence.length() || charSequence.charAt(i4) != '\n') {
                i = 1;
            }
            length2 = i3;
            break;
        }
        this.state = 1;
        // Storing -1 for the last line makes the next hasNext call stop, so an empty input, or one
        // ending in a separator, still yields one final empty line.
        this.separatorLength = i;
        this.nextEnd = length2;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int i = this.nextEnd;
        int i2 = this.position;
        // Example: for a\r\nb the first line is a, and position becomes 1 + 2 = 3, the start of b.
        this.position = this.separatorLength + i;
        return this.input.subSequence(i2, i).toString();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
