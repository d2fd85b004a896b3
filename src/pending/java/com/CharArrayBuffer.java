/*
 * Growable char array builder: ensureCapacity enlarges buffer, position counts the filled chars,
 * and build returns a trimmed copy.
 */
package com;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class CharArrayBuffer extends ArrayBuilder<char[]> {
    @NotNull
    public char[] buffer;
    public int position;

    @Override // com.ArrayBuilder
    public final Object build() {
        // Copies only the filled prefix, so later writes to buffer leave the result unchanged.
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override // com.ArrayBuilder
    public final void ensureCapacity(int i) {
        char[] current = this.buffer;
        if (current.length < i) {
            // Grows to double the length, or to the request if that is larger: length 8 with a
            // request of 10 gives 16, and a request of 20 gives 20.
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            this.buffer = Arrays.copyOf(current, length);
        }
    }

    @Override // com.ArrayBuilder
    public final int getPosition() {
        return this.position;
    }
}
